/*
 * Serializable holder that pairs a description string with a sprint id. The description has both a
 * getter and a setter, while the sprint id has only a setter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class SprintDescPostDAO implements Serializable {

    private String description;
    private int sprintId;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }
}
