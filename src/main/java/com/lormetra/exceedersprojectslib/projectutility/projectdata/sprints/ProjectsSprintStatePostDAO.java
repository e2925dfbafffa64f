/*
 * Holds a project id and a current date-time string, both write-only. The id is 0 and the text is
 * null until set, and both are read back only by reflection.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class ProjectsSprintStatePostDAO implements Serializable {

    private String currentDateTime;
    private int projectId;

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
