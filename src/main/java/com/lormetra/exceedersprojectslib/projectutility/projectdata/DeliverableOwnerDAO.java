/*
 * Owner record of a deliverable, tied to a project, a stage and a platform. It carries effort, a
 * percentage, a creation date and two free extra fields. Most fields are write-only in this class
 * and leave through BaseDAO.toJson.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

public class DeliverableOwnerDAO extends BaseDAO {

    /**
     * Two flags with like names: the accessors use isCheckboxMarked only. toJson writes both
     * fields, so checkboxMarked goes out with the value it got on deserialization, false by
     * default.
     */
    private boolean checkboxMarked;
    private String createdOnDate;
    /**
     * Effort is a whole number while percentage is a double, and no setter checks ranges, so
     * negative values or values above 100 are stored as given.
     */
    private int effort;
    private String extraInfo1;
    private String extraInfo2;
    private boolean isCheckboxMarked;
    private int ownerId;
    private String ownerName;
    private double percentage;
    private int platformId;
    private String platformName;
    private int projectId;
    private int stageId;
    private String stageName;

    public int getEffort() {
        return effort;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getStageName() {
        return stageName;
    }

    public boolean isCheckboxMarked() {
        return isCheckboxMarked;
    }

    public void setCheckboxMarked(boolean checkboxMarked) {
        this.isCheckboxMarked = checkboxMarked;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public void setEffort(int effort) {
        this.effort = effort;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
