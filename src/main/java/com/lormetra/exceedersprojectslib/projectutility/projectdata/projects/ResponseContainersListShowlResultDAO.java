/*
 * Wraps a response whose payload is a list of ContainersListShowlResultDAO items, added to
 * whatever ResponseDAO already carries.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class ResponseContainersListShowlResultDAO extends ResponseDAO {

    /**
     * Package-private, so same-package code can reach it without the accessors; null until set.
     */
    List<ContainersListShowlResultDAO> result;

    public List<ContainersListShowlResultDAO> getResult() {
        return result;
    }

    public void setResult(List<ContainersListShowlResultDAO> result) {
        this.result = result;
    }

    public static String BUNDLE_KEY = "ResponseContainersListShowlResultDAO";
}
