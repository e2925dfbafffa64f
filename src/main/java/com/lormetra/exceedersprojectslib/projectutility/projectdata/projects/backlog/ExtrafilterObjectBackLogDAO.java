/*
 * Write-only filter with one platform title, one requirement id and one stage title; it holds
 * single values where BackLogPostObjectDAO holds lists of the same kinds.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog;

import java.io.Serializable;

/**
 * Each field has only a setter, so nothing set here can be read back through this class's methods;
 * requirementId defaults to 0.
 */
public class ExtrafilterObjectBackLogDAO implements Serializable {

    private String platformTitle;
    private int requirementId;
    private String stageTitle;

    public void setPlatformTitle(String platformTitle) {
        this.platformTitle = platformTitle;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    public void setStageTitle(String stageTitle) {
        this.stageTitle = stageTitle;
    }
}
