/*
 * Holds a project id and a sprint id, both write-only, 0 until set and read back only by
 * reflection.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

/** Asks the sprint's owner to close the sprint. */
public class ProjectSprintSendRequestPostDAO implements Serializable {

    private int projectId;
    private int sprintId;

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }
}
