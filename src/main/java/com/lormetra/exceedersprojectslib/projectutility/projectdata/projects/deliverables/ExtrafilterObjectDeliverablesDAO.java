/*
 * Holds single-value filter picks for deliverables: one platform title, sprint id, stage title and
 * status id, each settable only. Unset ids stay 0 and unset titles stay null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables;

import java.io.Serializable;

public class ExtrafilterObjectDeliverablesDAO implements Serializable {

    private String platformTitle;
    private int sprintId;
    private String stageTitle;
    private int statusId;

    public void setPlatformTitle(String platformTitle) {
        this.platformTitle = platformTitle;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }

    public void setStageTitle(String stageTitle) {
        this.stageTitle = stageTitle;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
}
