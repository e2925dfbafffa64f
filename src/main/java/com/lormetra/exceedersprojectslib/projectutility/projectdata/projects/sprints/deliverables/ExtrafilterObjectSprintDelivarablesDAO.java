/*
 * Holds single-value extra filter criteria for sprint deliverables: a platform title, a
 * requirement id, a stage title and a status id.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables;

import java.io.Serializable;

public class ExtrafilterObjectSprintDelivarablesDAO implements Serializable {

    private String platformTitle;
    private int requirementId;
    private String stageTitle;
    private int statusId;

    public void setPlatformTitle(String platformTitle) {
        this.platformTitle = platformTitle;
    }

    /**
     * Ids default to 0 and titles to null until set, so an unset id reads the same as id 0.
     */
    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    public void setStageTitle(String stageTitle) {
        this.stageTitle = stageTitle;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
}
