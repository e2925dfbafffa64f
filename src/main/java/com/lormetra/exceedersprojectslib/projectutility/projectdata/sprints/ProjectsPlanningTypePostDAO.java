/*
 * Holds write-only project, user and planning-type ids.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class ProjectsPlanningTypePostDAO implements Serializable {

    /**
     * A boxed Integer, so it can be sent as null, while the two int ids default to 0.
     */
    private Integer planningTypeId;
    private int projectId;
    private int userId;

    public void setPlanningTypeId(Integer planningTypeId) {
        this.planningTypeId = planningTypeId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
