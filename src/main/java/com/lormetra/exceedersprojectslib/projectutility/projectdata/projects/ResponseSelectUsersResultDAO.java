/*
 * Wraps a response whose payload is a list of SelectUsersResultDAO entries; the setter stores the
 * caller's list reference as given rather than a copy, so later changes to that list show through
 * here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class ResponseSelectUsersResultDAO extends ResponseDAO {

    List<SelectUsersResultDAO> result;

    public List<SelectUsersResultDAO> getResult() {
        return result;
    }

    public void setResult(List<SelectUsersResultDAO> result) {
        this.result = result;
    }

    public static String BUNDLE_KEY = "ResponseSelectUsersResultDAO";
}
