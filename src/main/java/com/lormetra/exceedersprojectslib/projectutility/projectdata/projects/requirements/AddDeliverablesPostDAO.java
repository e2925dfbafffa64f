/*
 * Collects the fields of one deliverable, covering costs, effort, owner, platform, sprint, stage,
 * type and ordering, for a request, on top of the BaseDAO base. Most fields are only set; getters
 * exist just for the id, owner name, percentage, planned effort, platform name, sort index, stage
 * name and the enabled and user-changed flags. Each id and its display name are stored side by
 * side with no check that they match. No method computes anything, so values come back exactly as
 * set or as Java defaults.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class AddDeliverablesPostDAO extends BaseDAO {

    private boolean active;
    /**
     * Costs and efforts are ints, so a decimal amount must be cast to fit and loses its fraction,
     * e.g. 12.75 cast to int is stored as 12; revenue and percentage are doubles and keep
     * fractions.
     */
    private int actualCost;
    private int actualEffort;
    private int budgetedCost;
    private String createdBy;
    private int createdById;
    private String createdOnDate;
    private int deliverableId;
    private String deliverableType;
    private int deliverableTypeId;
    private boolean isEnabled;
    private boolean isUserChanged;
    private int ownerId;
    private String ownerName;
    /**
     * A double with no range check, so values above 100 or below 0 are kept as given.
     */
    private double percentage;
    private int plannedCost;
    private int plannedEffort;
    private int platformId;
    private String platformName;
    private int requirementId;
    private double revenue;
    private int sortIndex;
    private int sprintId;
    private String sprintName;
    private int stageId;
    private String stageName;
    private boolean userChanged;

    public int getDeliverableId() {
        return deliverableId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getPlannedEffort() {
        return plannedEffort;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getStageName() {
        return stageName;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isUserChanged() {
        return isUserChanged;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActualCost(int actualCost) {
        this.actualCost = actualCost;
    }

    public void setActualEffort(int actualEffort) {
        this.actualEffort = actualEffort;
    }

    public void setBudgetedCost(int budgetedCost) {
        this.budgetedCost = budgetedCost;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public void setDeliverableId(int deliverableId) {
        this.deliverableId = deliverableId;
    }

    public void setDeliverableType(String deliverableType) {
        this.deliverableType = deliverableType;
    }

    public void setDeliverableTypeId(int deliverableTypeId) {
        this.deliverableTypeId = deliverableTypeId;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is what makes the assignment
     * reach the field; without it the parameter would just be assigned to itself.
     */
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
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

    public void setPlannedCost(int plannedCost) {
        this.plannedCost = plannedCost;
    }

    public void setPlannedEffort(int plannedEffort) {
        this.plannedEffort = plannedEffort;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    /**
     * Stored as given; nothing here renumbers other deliverables when it changes.
     */
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }

    public void setSprintName(String sprintName) {
        this.sprintName = sprintName;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * Writes isUserChanged, the field that isUserChanged() returns.
     */
    public void setUserChanged(boolean userChanged) {
        this.isUserChanged = userChanged;
    }
}
