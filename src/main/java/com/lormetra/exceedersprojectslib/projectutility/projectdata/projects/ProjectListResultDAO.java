/*
 * Wraps one ProjectListRecordsDAO as result, reachable only through getResult.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectListResultDAO implements Serializable {

    private ProjectListRecordsDAO result;

    public ProjectListRecordsDAO getResult() {
        return result;
    }
}
