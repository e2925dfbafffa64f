/*
 * Wraps a response whose payload is a single ProjectEmailsResultDAO object rather than a list, on
 * top of the fields ResponseDAO supplies.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class ResponseProjectEmailsResultDAO extends ResponseDAO {

    ProjectEmailsResultDAO result;

    public ProjectEmailsResultDAO getResult() {
        return result;
    }

    public void setResult(ProjectEmailsResultDAO result) {
        this.result = result;
    }

    public static String BUNDLE_KEY = "ResponseProjectEmailsResultDAO";
}
