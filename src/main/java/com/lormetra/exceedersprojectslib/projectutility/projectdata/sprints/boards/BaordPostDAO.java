/*
 * Serializable request holder for a project id and a current date-time string. Both are set
 * through setters only, and no getters are declared.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards;

import java.io.Serializable;

public class BaordPostDAO implements Serializable {

    private String currentDateTimeObj;
    private int projectId;

    public void setCurrentDateTimeObj(String currentDateTimeObj) {
        this.currentDateTimeObj = currentDateTimeObj;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
