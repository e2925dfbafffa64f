/*
 * Holds the full set of project fields: identity and naming, owner and group, dates as strings,
 * money and effort figures, requirement level settings, state and status ids with their texts,
 * audit fields, and nested lists of stages, platforms and deliverable owners. Change tracking
 * rides along in historian, a CreateNewProjectHistoryPostDAO whose changedItems list holds one
 * entry per changed column. The stagesChanged and platformsChanged flags are set only through
 * their own setters. Every accessor reads or writes one field directly, with no validation and no
 * derived values, so callers keep any rule about which fields belong together.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;

import java.util.List;

public class CreateNewProjectPostDAO extends BaseDAO {

    public static String BUNDLE_KEY = "CreateNewProjectPostDAO";

    /**
     * projectId is a primitive int, so an unset id reads as 0 and a caller can't use null to mark
     * a project that has no id yet.
     */
    private int projectId;
    private String projectCode;
    private String projectName;
    /**
     * projectContainers and listsToShow are single strings, and this class does not parse them;
     * the code that writes and reads them decides what they hold.
     */
    private String projectContainers;
    /**
     * All dates in this class, including startDate, dueDate, projectClosedDate, createdOnDate and
     * lastModifiedDate, are plain strings with no format or ordering check, so a due date earlier
     * than the start date is stored as given.
     */
    private String projectClosedDate;
    /**
     * projectState and projectStateId are two separate ints with their own accessors; setting one
     * leaves the other unchanged, so a caller must set whichever one its reader uses.
     */
    private int projectState;
    private String startDate;
    private String dueDate;
    /**
     * The accessors for the is-prefixed booleans drop the prefix, as in isStagesEnabled and
     * setStagesEnabled, so JavaBeans-based mapping names the property stagesEnabled, while
     * field-based mapping names it isStagesEnabled.
     */
    private boolean isStagesEnabled;
    private boolean isPlatformsEnabled;
    private String listsToShow;
    /**
     * cost and revenue are doubles, so a decimal amount such as 0.1 is held as the nearest binary
     * value, and sums can differ slightly from exact decimal totals.
     */
    private double cost;
    private double revenue;
    private int projectOwnerId;
    private String projectOwnerName;
    /**
     * scope and the requirements level ints default to 0 and accept any value; no accessor here
     * checks or interprets their numbers.
     */
    private int scope;
    private int requirementsRevenueLevel;
    private int requirementsCostLevel;
    private int requirementsEffortsLevel;
    private int requirementsPointsLevel;
    private String groupName;
    private int groupId;
    private int requirementsStartDateLevel;
    private int requirementsEndDateLevel;
    /**
     * Each state and status is stored twice, as an id and a display name. Each setter updates one
     * field only, so changing the id alone leaves the old name in place.
     */
    private int projectStateId;
    private String projectStateName;
    private int projectStatusId;
    private String projectStatusName;
    /**
     * historian is null until set and holds the history entry for this project, which in turn
     * holds the per-column change list.
     */
    private CreateNewProjectHistoryPostDAO historian;
    /**
     * Audit data comes both as name strings (createdBy, lastModifiedBy) and as ids (createdById,
     * lastModifiedById), each with its own setter, so the two forms disagree if only one is
     * updated.
     */
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String createdBy;
    private String createdOnDate;
    private String describeValue;
    /**
     * stagesChanged and platformsChanged are flags that callers set. They are not computed by
     * comparing projectStages or projectPlatforms, and setting them does not touch those lists.
     */
    private boolean stagesChanged;
    private boolean platformsChanged;

    private int createdById;
    private int lastModifiedById;
    /**
     * The four checked flags sit beside the matching requirements level ints and effort values,
     * but no accessor reads one to decide another, so clearing a flag does not clear its value.
     */
    private boolean isRevenueChecked;
    private boolean isCostChecked;
    private boolean isEffortsChecked;
    private boolean isPointsChecked;
    /**
     * effortHours and effortMins are kept apart and never normalised: setEffortMins(90) stores 90
     * and leaves effortHours as it was.
     */
    private int effortHours;
    private int effortMins;
    private int effortPoints;
    /**
     * planningTypeId is the only boxed Integer here, so it can be null to mean unset. Assigning
     * getPlanningTypeId() to an int while it is null throws a NullPointerException during
     * unboxing.
     */
    private Integer planningTypeId;

    /**
     * The base and relative statistics levels, and the progress type below, are each an id plus a
     * text; as with the state pairs, the two halves are set independently.
     */
    private int requirementBaseStatisticsLevelId;
    private int requirementRelativeStatisticsLevelId;
    private String requirementBaseStatisticsLevelText;
    private String requirementRelativeStatisticsLevelText;

    private int projectProgressTypeId;
    private String projectProgressTypeText;

    /**
     * The stage and platform lists are null until set, and the setters keep the caller's list
     * objects, so a null list and an empty list stay distinct for anyone reading this object.
     */
    private List<CreateNewProjectStagesPostDAO> projectStages;
    private List<CreateNewProjectPlatformPostDAO> projectPlatforms;
    /**
     * externalId is a free string alongside the int projectId, and nothing here links the two.
     */
    private String externalId;

    /**
     * The list is stored as passed and returned as the same reference, so the caller and this
     * object share it.
     */
    private List<DeliverableOwnerDAO> listDeliverableOwners;

    public String getProjectContainers() {
        return projectContainers;
    }

    public void setProjectContainers(String projectContainers) {
        this.projectContainers = projectContainers;
    }

    public Integer getPlanningTypeId() {
        return planningTypeId;
    }

    public void setPlanningTypeId(Integer planningTypeId) {
        this.planningTypeId = planningTypeId;
    }

    public List<DeliverableOwnerDAO> getListDeliverableOwners() {
        return listDeliverableOwners;
    }

    public void setListDeliverableOwners(List<DeliverableOwnerDAO> listDeliverableOwners) {
        this.listDeliverableOwners = listDeliverableOwners;
    }

    public boolean isRevenueChecked() {
        return isRevenueChecked;
    }

    public void setRevenueChecked(boolean revenueChecked) {
        isRevenueChecked = revenueChecked;
    }

    public boolean isCostChecked() {
        return isCostChecked;
    }

    public void setCostChecked(boolean costChecked) {
        isCostChecked = costChecked;
    }

    public boolean isEffortsChecked() {
        return isEffortsChecked;
    }

    public void setEffortsChecked(boolean effortsChecked) {
        isEffortsChecked = effortsChecked;
    }

    public boolean isPointsChecked() {
        return isPointsChecked;
    }

    public void setPointsChecked(boolean pointsChecked) {
        isPointsChecked = pointsChecked;
    }

    public int getEffortHours() {
        return effortHours;
    }

    public void setEffortHours(int effortHours) {
        this.effortHours = effortHours;
    }

    public int getEffortMins() {
        return effortMins;
    }

    public void setEffortMins(int effortMins) {
        this.effortMins = effortMins;
    }

    public int getEffortPoints() {
        return effortPoints;
    }

    public void setEffortPoints(int effortPoints) {
        this.effortPoints = effortPoints;
    }

    public int getRequirementBaseStatisticsLevelId() {
        return requirementBaseStatisticsLevelId;
    }

    public void setRequirementBaseStatisticsLevelId(int requirementBaseStatisticsLevelId) {
        this.requirementBaseStatisticsLevelId = requirementBaseStatisticsLevelId;
    }

    public int getRequirementRelativeStatisticsLevelId() {
        return requirementRelativeStatisticsLevelId;
    }

    public void setRequirementRelativeStatisticsLevelId(int requirementRelativeStatisticsLevelId) {
        this.requirementRelativeStatisticsLevelId = requirementRelativeStatisticsLevelId;
    }

    public String getRequirementBaseStatisticsLevelText() {
        return requirementBaseStatisticsLevelText;
    }

    public void setRequirementBaseStatisticsLevelText(String requirementBaseStatisticsLevelText) {
        this.requirementBaseStatisticsLevelText = requirementBaseStatisticsLevelText;
    }

    public String getRequirementRelativeStatisticsLevelText() {
        return requirementRelativeStatisticsLevelText;
    }

    public void setRequirementRelativeStatisticsLevelText(String requirementRelativeStatisticsLevelText) {
        this.requirementRelativeStatisticsLevelText = requirementRelativeStatisticsLevelText;
    }

    public int getProjectProgressTypeId() {
        return projectProgressTypeId;
    }

    public void setProjectProgressTypeId(int projectProgressTypeId) {
        this.projectProgressTypeId = projectProgressTypeId;
    }

    public String getProjectProgressTypeText() {
        return projectProgressTypeText;
    }

    public void setProjectProgressTypeText(String projectProgressTypeText) {
        this.projectProgressTypeText = projectProgressTypeText;
    }

    public int getLastModifiedById() {
        return lastModifiedById;
    }

    public void setLastModifiedById(int lastModifiedById) {
        this.lastModifiedById = lastModifiedById;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public int getCreatedById() {
        return createdById;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }


    /**
     * This returns the stored reference, so adding to getHistorian().getChangedItems() changes the
     * history this project carries. If historian or its list is still null, that chain throws a
     * NullPointerException.
     */
    public CreateNewProjectHistoryPostDAO getHistorian() {
        return historian;
    }

    public void setHistorian(CreateNewProjectHistoryPostDAO historian) {
        this.historian = historian;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }



    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getProjectStateId() {
        return projectStateId;
    }

    public void setProjectStateId(int projectStateId) {
        this.projectStateId = projectStateId;
    }

    public String getProjectStateName() {
        return projectStateName;
    }

    public void setProjectStateName(String projectStateName) {
        this.projectStateName = projectStateName;
    }

    public int getProjectStatusId() {
        return projectStatusId;
    }

    public void setProjectStatusId(int projectStatusId) {
        this.projectStatusId = projectStatusId;
    }

    public String getProjectStatusName() {
        return projectStatusName;
    }

    public void setProjectStatusName(String projectStatusName) {
        this.projectStatusName = projectStatusName;
    }

    public boolean isStagesChanged() {
        return stagesChanged;
    }

    public void setStagesChanged(boolean stagesChanged) {
        this.stagesChanged = stagesChanged;
    }

    public boolean isPlatformsChanged() {
        return platformsChanged;
    }

    public void setPlatformsChanged(boolean platformsChanged) {
        this.platformsChanged = platformsChanged;
    }

    public String getDescribeValue() {
        return describeValue;
    }

    public void setDescribeValue(String describeValue) {
        this.describeValue = describeValue;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getRevenue() {
        return revenue;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public int getProjectOwnerId() {
        return projectOwnerId;
    }

    public void setProjectOwnerId(int projectOwnerId) {
        this.projectOwnerId = projectOwnerId;
    }

    public String getProjectOwnerName() {
        return projectOwnerName;
    }

    public void setProjectOwnerName(String projectOwnerName) {
        this.projectOwnerName = projectOwnerName;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public boolean isStagesEnabled() {
        return isStagesEnabled;
    }

    public void setStagesEnabled(boolean stagesEnabled) {
        isStagesEnabled = stagesEnabled;
    }

    public boolean isPlatformsEnabled() {
        return isPlatformsEnabled;
    }

    public void setPlatformsEnabled(boolean platformsEnabled) {
        isPlatformsEnabled = platformsEnabled;
    }

    public String getListsToShow() {
        return listsToShow;
    }

    public void setListsToShow(String listsToShow) {
        this.listsToShow = listsToShow;
    }

    public int getRequirementsRevenueLevel() {
        return requirementsRevenueLevel;
    }

    public void setRequirementsRevenueLevel(int requirementsRevenueLevel) {
        this.requirementsRevenueLevel = requirementsRevenueLevel;
    }

    public int getRequirementsCostLevel() {
        return requirementsCostLevel;
    }

    public void setRequirementsCostLevel(int requirementsCostLevel) {
        this.requirementsCostLevel = requirementsCostLevel;
    }

    public int getRequirementsEffortsLevel() {
        return requirementsEffortsLevel;
    }

    public void setRequirementsEffortsLevel(int requirementsEffortsLevel) {
        this.requirementsEffortsLevel = requirementsEffortsLevel;
    }

    public int getRequirementsPointsLevel() {
        return requirementsPointsLevel;
    }

    public void setRequirementsPointsLevel(int requirementsPointsLevel) {
        this.requirementsPointsLevel = requirementsPointsLevel;
    }

    public int getRequirementsStartDateLevel() {
        return requirementsStartDateLevel;
    }

    public void setRequirementsStartDateLevel(int requirementsStartDateLevel) {
        this.requirementsStartDateLevel = requirementsStartDateLevel;
    }

    public int getRequirementsEndDateLevel() {
        return requirementsEndDateLevel;
    }

    public void setRequirementsEndDateLevel(int requirementsEndDateLevel) {
        this.requirementsEndDateLevel = requirementsEndDateLevel;
    }

    public int getProjectState() {
        return projectState;
    }

    public void setProjectState(int projectState) {
        this.projectState = projectState;
    }

    public String getProjectClosedDate() {
        return projectClosedDate;
    }

    public void setProjectClosedDate(String projectClosedDate) {
        this.projectClosedDate = projectClosedDate;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    /**
     * This returns the stored list itself. Editing that list leaves stagesChanged as it was,
     * because only setStagesChanged changes the flag.
     */
    public List<CreateNewProjectStagesPostDAO> getProjectStages() {
        return projectStages;
    }

    public void setProjectStages(List<CreateNewProjectStagesPostDAO> projectStages) {
        this.projectStages = projectStages;
    }

    /**
     * Like the stages getter, this hands out the stored list; changes made through it do not touch
     * platformsChanged.
     */
    public List<CreateNewProjectPlatformPostDAO> getProjectPlatforms() {
        return projectPlatforms;
    }

    public void setProjectPlatforms(List<CreateNewProjectPlatformPostDAO> projectPlatforms) {
        this.projectPlatforms = projectPlatforms;
    }
}
