/*
 * Carries a requirement to create for a project. It holds a title, description and owner, start
 * and end dates as strings, effort figures, cost and revenue values, priority and state codes,
 * dependency and deliverable settings, and nested lists of platforms and stages. Nearly every
 * field is write-only; getters exist only for the deliverable type, owner id and name, platforms
 * and stages.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

public class CreateNewProjectRequirementPostDAO implements Serializable {

    /**
     * Money values are doubles, so binary floating-point rounding applies. For example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double actualCost;
    private double actualRevenue;
    private double budgetedCost;
    private int createdById;
    private String createdOnDate;
    /**
     * deliverableType and deliverableTypeId are set separately, and nothing keeps them in step.
     * withDeliverable is a third, independent flag.
     */
    private String deliverableType;
    private int deliverableTypeId;
    /**
     * dependencyType and dependentRequirementId are ints, so an unset dependency reads as 0 for
     * both.
     */
    private int dependencyType;
    private int dependentRequirementId;
    private String description;
    /**
     * Effort is split across hours, minutes and points, each stored as given. Nothing normalises
     * the minutes, so 90 stays 90 rather than becoming 1 hour and 30 minutes.
     */
    private int effortHours;
    private int effortMins;
    private int effortPoints;
    /**
     * endDate and startDate are strings, so this class does not check that the end comes after the
     * start.
     */
    private String endDate;
    private String extraInfo1;
    private String extraInfo2;
    private String lastModifiedOn;
    private int modifiedBy;
    /**
     * ownerId and ownerName are set independently. ownerId defaults to 0.
     */
    private int ownerId;
    private String ownerName;
    private int phaseId;
    private double plannedCost;
    private double plannedRevenue;
    /**
     * platforms and stages hold the caller's list references, so later changes to those lists show
     * up here. Both are null until set.
     */
    private List<CreateNewProjectPlatformPostDAO> platforms;
    /**
     * priority and state are int codes with no range check here.
     */
    private int priority;
    private int projectId;
    private int requirementId;
    private double revenue;
    private int sortIndex;
    private List<CreateNewProjectStagesPostDAO> stages;
    private String startDate;
    private int state;
    private String title;
    private boolean withDeliverable;

    public String getDeliverableType() {
        return deliverableType;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public List<CreateNewProjectPlatformPostDAO> getPlatforms() {
        return platforms;
    }

    public List<CreateNewProjectStagesPostDAO> getStages() {
        return stages;
    }

    public void setActualCost(double actualCost) {
        this.actualCost = actualCost;
    }

    public void setActualRevenue(double actualRevenue) {
        this.actualRevenue = actualRevenue;
    }

    public void setBudgetedCost(double budgetedCost) {
        this.budgetedCost = budgetedCost;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public void setDeliverableType(String deliverableType) {
        this.deliverableType = deliverableType;
    }

    public void setDeliverableTypeId(int deliverableTypeId) {
        this.deliverableTypeId = deliverableTypeId;
    }

    public void setDependencyType(int dependencyType) {
        this.dependencyType = dependencyType;
    }

    public void setDependentRequirementId(int dependentRequirementId) {
        this.dependentRequirementId = dependentRequirementId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEffortHours(int effortHours) {
        this.effortHours = effortHours;
    }

    public void setEffortMins(int effortMins) {
        this.effortMins = effortMins;
    }

    public void setEffortPoints(int effortPoints) {
        this.effortPoints = effortPoints;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }

    public void setLastModifiedOn(String lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPhaseId(int phaseId) {
        this.phaseId = phaseId;
    }

    public void setPlannedCost(double plannedCost) {
        this.plannedCost = plannedCost;
    }

    public void setPlannedRevenue(double plannedRevenue) {
        this.plannedRevenue = plannedRevenue;
    }

    public void setPlatforms(List<CreateNewProjectPlatformPostDAO> platforms) {
        this.platforms = platforms;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStages(List<CreateNewProjectStagesPostDAO> stages) {
        this.stages = stages;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWithDeliverable(boolean withDeliverable) {
        this.withDeliverable = withDeliverable;
    }
}
