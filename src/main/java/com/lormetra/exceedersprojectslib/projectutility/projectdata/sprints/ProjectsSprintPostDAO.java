/*
 * Holds a sprint id and a current date-time string, both write-only. The date-time is a plain
 * String with no format check.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class ProjectsSprintPostDAO implements Serializable {

    private String currentDateTime;
    private int sprintId;

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }
}
