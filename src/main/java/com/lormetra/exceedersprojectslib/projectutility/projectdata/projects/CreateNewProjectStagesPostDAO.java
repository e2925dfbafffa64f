/*
 * Mutable, serializable holder for one project stage: ids linking it to a project, requirement and
 * requirement stage, its current and previous name, an action code, flags, a sort position and a
 * percentage. Callers fill it through setters, and only the action, stage id, sort index, name,
 * percentage and the active and selected flags can be read back.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class CreateNewProjectStagesPostDAO implements Serializable {

    private int action;
    /**
     * enabled is written by setEnabled but has no getter in this class.
     */
    private boolean enabled;
    private boolean isActive;
    private boolean isSelected;
    /**
     * oldStageName has a setter but no getter here, as do projectId, requirementId and
     * requirementStageId.
     */
    private String oldStageName;
    private int projectId;
    private int projectStageId;
    private int requirementId;
    private int requirementStageId;
    /**
     * selected is never read or written by any method here; setSelected and isSelected both use
     * isSelected instead.
     */
    private boolean selected;
    private int sortIndex;
    private String stageName;
    private int stagePercentage;

    public int getAction() {
        return action;
    }

    public int getProjectStageId() {
        return projectStageId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getStageName() {
        return stageName;
    }

    public int getStagePercentage() {
        return stagePercentage;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOldStageName(String oldStageName) {
        this.oldStageName = oldStageName;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectStageId(int projectStageId) {
        this.projectStageId = projectStageId;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    public void setRequirementStageId(int requirementStageId) {
        this.requirementStageId = requirementStageId;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStagePercentage(int stagePercentage) {
        this.stagePercentage = stagePercentage;
    }
}
