/*
 * One platform entry of a requirement being created. It holds the platform name and an earlier
 * name, a percentage, project, requirement and platform ids, an action code, a sort index, and
 * active, enabled and selected flags. A list of these sits inside
 * CreateNewProjectRequirementPostDAO.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class CreateNewProjectPlatformPostDAO implements Serializable {

    /**
     * action is a bare int code. Nothing here gives it a meaning or checks its range.
     */
    private int action;
    /**
     * setEnabled writes isEnabled, and isEnabled() reads that same field.
     */
    private boolean enabled;
    private boolean isActive;
    private boolean isEnabled;
    private boolean isSelected;
    /**
     * oldPlatformName can be set but has no getter in this class.
     */
    private String oldPlatformName;
    private String platformName;
    /**
     * The percentage is an int, so a caller must round any fraction before setting it. Nothing
     * here checks a 0 to 100 range or that the platforms of one requirement add up to any total.
     */
    private int platformPercentage;
    private int projectId;
    private int projectPlatformId;
    private int requirementId;
    private boolean selected;
    private int sortIndex;

    public int getAction() {
        return action;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getPlatformPercentage() {
        return platformPercentage;
    }

    public int getProjectPlatformId() {
        return projectPlatformId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Stores into isActive, the field that isActive() returns.
     */
    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setOldPlatformName(String oldPlatformName) {
        this.oldPlatformName = oldPlatformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPlatformPercentage(int platformPercentage) {
        this.platformPercentage = platformPercentage;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectPlatformId(int projectPlatformId) {
        this.projectPlatformId = projectPlatformId;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    /**
     * Writes isSelected, the field that isSelected() reads.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
