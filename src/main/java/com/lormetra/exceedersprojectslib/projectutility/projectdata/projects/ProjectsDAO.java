/*
 * Carries the data of a single project as a mutable object: many private fields, each read and
 * written through its own getter and setter, with no validation, conversion or computed values.
 * Nothing in the class derives one field from another. Related values, such as totals and their
 * parts, ids and display names, or targets and percentages, agree only if callers set them
 * together. Fields start at Java defaults (0, 0.0, false, null), and setters may be called in any
 * order at any time. Lists are held by reference, and one static key is shared by every instance.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;

import java.util.List;

/**
 * As a subclass of BaseDAO, each instance also carries whatever that parent declares; every
 * accessor in this class touches only fields declared here.
 */
public class ProjectsDAO extends BaseDAO{

/**
 * Static, so it is read without an instance and holds one value for all instances. Its text equals
 * the simple class name. It is not final, so a value assigned anywhere is what every later reader
 * sees.
 */
public static String BUNDLE_KEY= "ProjectsDAO";
	
	/**
	 * Kept apart from requirementsTotal and requirementsCompletedCount; setting any one of the
	 * three leaves the other two unchanged.
	 */
	private int requirementCount;
	
	private String projectName;
	/**
	 * An id that was never set reads as 0, the int default, and can't be told apart from an
	 * explicitly stored 0.
	 */
	private int projectId;
	
	/**
	 * The field name starts with a capital letter. Its setter assigns it without this. because the
	 * parameter parentRequirementId differs in case, so the two names never clash.
	 */
	private int ParentRequirementId;
	private String projectCode;
	/**
	 * Dates are plain text: setters store whatever string is given, null included, with no parsing
	 * or format check, and getters return it unchanged. To compare two of them as dates, parse
	 * them first; string order matches date order only for fixed-width formats such as yyyy-MM-dd.
	 */
	private String startDate;
	private String dueDate;
	private String createdOnDate;
    private String projectClosedDate;
    private String lastSignedDate;
	/**
	 * An int with no range check; any value, negative included, is stored as given.
	 */
	private int scope;

    /**
     * A string, unlike the int ids, so it may hold any text and is null until set.
     */
    private String externalId;

	/**
	 * Separate from projectStateName further down. The two getters differ only in the case of one
	 * letter and read different fields, so setting one leaves the other null.
	 */
	private String projectStatename;
	/**
	 * Colours are stored as the exact strings supplied; nothing here checks their format.
	 */
	private String stateColor;
	private String statusColor;
	/**
	 * The owner name and owner id are set independently; changing the id does not update the name.
	 */
	private String projectOwnerName;
	private int projectOwnerId;

    /**
     * Neither count is derived from the other, and completed may exceed total if set that way.
     * Dividing them as ints throws ArithmeticException when the total is 0 and truncates otherwise
     * (3 / 4 is 0), so scale first: 3 * 100 / 4 = 75.
     */
    private int requirementsCompletedCount;
    private int requirementsTotal;

    /**
     * Money amounts are doubles, so arithmetic on them can carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Each amount is stored on its own; cost is not computed from the actual
     * or planned values.
     */
    private double cost;
    private double revenue;
    private double actualCost;
    private double actualRevenue;
    private double plannedCost;
    private double plannedRevenue;

    /**
     * Not tied to signedByUsers: setting a list of three ids leaves this count at whatever was
     * last stored, 0 if never set.
     */
    private int signatureCount;

    /**
     * These int progress values are independent of the double percentage fields further down; no
     * conversion between them happens here.
     */
    private int completedProgress;
    private int linearProgress;
    private int plannedProgress;

    /**
     * Held by reference. setTags keeps the caller's list and getTags returns that same object, so
     * a change made through either side is seen by both. The field is null until set.
     */
    private List<String> tags;

    private int notesCount;

    /**
     * The accessor names keep the lowercase second letter (getaCircleColor). The java.beans
     * Introspector maps that name back to a property aCircleColor, whereas getACircleColor would
     * map to ACircleColor.
     */
    private String aCircleColor;
    private String aLabelColor;
    private String aLabelText;

    /**
     * A second trio with the same shape as the a-prefixed one, backed by its own fields; nothing
     * links values across the two sets.
     */
    private String pCircleColor;
    private String pLabelColor;
    private String pLabelText;

    private int qaCount;
    /**
     * The total is stored on its own and never checked against draft + canceled + confirmed. With
     * 2, 1 and 4 set, the total still reads whatever was last given to it, or 0.
     */
    private int trackerTotalCount;
    private int trackerDraftCount;
    private int trackerCanceledCount;
    private int trackerConfirmedCount;


    /**
     * Held as strings rather than booleans, so getters return the exact text stored.
     * Boolean.parseBoolean yields true only for "true" in any letter case, and false for null or
     * anything else.
     */
    private String IsProjectSprintSequential;
    private String IsProjectPhaseSequential;

    /**
     * Boxed, unlike the other ids, so it is null until set. Assigning getPlanningTypeId() to an
     * int unboxes it and throws NullPointerException when it is null.
     */
    private Integer planningTypeId;

    /**
     * A primitive int kept apart from planningTypeId; it defaults to 0 and is not compared with or
     * copied from that field.
     */
    private int currentUserSelectedPlanningType;


    /**
     * Kept as strings and returned unchanged; no arithmetic or parsing is done on them here.
     */
    private  String rolledUpPE;
    private   String rolledUpAE;

	/**
	 * Held by reference like the other lists. Membership here is not checked against
	 * hasAccessToThisProject; the list and the flag are set separately.
	 */
	private List<Integer> usersPartOfProject;
	
	private boolean hasAccessToThisProject;

	/**
	 * Has no access modifier, so classes in the same package can read or replace it directly as
	 * well as through its accessors.
	 */
	PermissionOfLoggedInUserDAO permissionOfLoggedInUser;
	
	/**
	 * Separate from the projectState int; the two ids are never synchronised, and each reads 0
	 * until set.
	 */
	private int projectStateId;
	
	private String projectStateName;
	
	private int projectStatusId;
	private String projectStatusName;
	
	/**
	 * A single string, stored and returned as given; nothing here splits or interprets it.
	 */
	private String listsToShow;
	
	/**
	 * All six flags default to false and have no link to the matching level or list fields.
	 */
	private boolean isRevenueChecked;
	private boolean isCostChecked;
	private boolean isEffortsChecked;
	private boolean isPointsChecked;
	private boolean isStagesEnabled;
	private boolean isPlatformsEnabled;
	
	/**
	 * Plain ints with no range check; each reads 0 until its own setter is called.
	 */
	private int requirementsRevenueLevel;
	private int requirementsCostLevel;
	private int requirementsEffortsLevel;
	private int requirementsPointsLevel;
	private int requirementsStartDateLevel;
	private int requirementsEndDateLevel;
	private int projectState;
	
	/**
	 * Both lists are held by reference and are independent of isStagesEnabled and
	 * isPlatformsEnabled: storing a list does not set its flag, and clearing a flag keeps the
	 * list.
	 */
	private List<CreateNewProjectStagesPostDAO> projectStages;
	private List<CreateNewProjectPlatformPostDAO> projectPlatforms;
	/**
	 * Not tied to signatureCount or lastSignedBy; storing this list updates neither.
	 */
	private List<Integer> signedByUsers;
	/**
	 * The group id and name are set independently, so changing one leaves the other as it was.
	 */
	private int groupId;
	private String groupName;
	
	/**
	 * Author and modification fields are free text, separate from the date strings; nothing here
	 * updates them together.
	 */
	private String createdBy;
	private String lastSignedBy;
	private String lastModifiedBy;
	private String lastModifiedDate;

	private String describeValue;
	
	/**
	 * Hours and minutes are separate ints with no normalisation. Setting 1 hour and 90 minutes
	 * stores exactly that, not 2 hours 30. A total in minutes is hours * 60 + mins, here 1 * 60 +
	 * 90 = 150.
	 */
	private int effortHours;
	private int effortMins;
	private int effortPoints;
	
	/**
	 * Remaining values are stored directly and not computed from the effort totals above;
	 * remainingEffortMins is likewise never carried into hours.
	 */
	private int remainingPoints;
	private int remainingEffortHours;
	private int remainingEffortMins;
	
	/**
	 * Free text with no parsing; stored and returned unchanged.
	 */
	private String extraInfo;
	
	/**
	 * The snake_case name is kept in the accessors too (getPhase_index), so bean introspection
	 * yields a property named phase_index.
	 */
	private int phase_index;
	
	//list of types associated with the project
	private List<SelectionDAO> typesAssociated;
	
	/**
	 * Defaults to false until its setter is called.
	 */
	private boolean isActivitiesTabAvailable;

    /**
     * The satisfaction value and the int targets are stored as given. The double percentage fields
     * below are separate, and none is computed from another here.
     */
    private int satisfaction;
    private int linearProgressTarget;
    private int plannedProgressTarget;
    private int costPercentageTarget;
    private  int costPercentage;


    private int satisfactionTarget;

    /**
     * The type id and its text are set independently; a new id does not refresh the text.
     */
    private int projectProgressTypeId;
    private String projectProgressTypeText;

    /**
     * Doubles stored as supplied, with no range check; 0.0 until set.
     */
    private double linearProgressPercentage;
    private double plannedProgressPercentage;
    private double costPercentagePercentage;
    private double satisfactionPercentage;

    /**
     * isClosed is not tied to projectClosedDate: setting the flag leaves the date untouched, and
     * the reverse.
     */
    private boolean isClosed;
    private boolean hideMenuDeliverables;
    /**
     * Remaining amounts are stored directly, not computed as cost minus actualCost or revenue
     * minus actualRevenue.
     */
    private double remainingCost;
    private double remainingRevenue;

    /**
     * Held by reference; null until set.
     */
    private List<DeliverableOwnerDAO> listDeliverableOwners;

    /**
     * Also has no access modifier, so it is reachable directly from within the package.
     */
    List<UnheathyReasonsDAO> unHealthyReasons;

    /**
     * Following bean naming, the accessors isSelectedForSelection and setSelectedForSelection
     * describe a property selectedForSelection.
     */
    private boolean isSelectedForSelection;
    private boolean hasOpenBugs;

    /**
     * Each level id and its text are separate fields; setting an id does not change the matching
     * text.
     */
    private int requirementBaseStatisticsLevelId;
    private int requirementRelativeStatisticsLevelId;

    private String requirementBaseStatisticsLevelText;
    private String requirementRelativeStatisticsLevelText;

    /**
     * The accessors isSelectionSprint and setSelectionSprint describe a bean property named
     * selectionSprint.
     */
    private boolean isSelectionSprint;

    /**
     * Stored and returned as given, independent of connectedEmail and projectEmailCredId; nothing
     * here checks them.
     */
    private String accessToken;
    private String refreshToken;
    private String connectedEmail;
    private int projectEmailCredId;

    /**
     * This string and the containers list are independent: storing one does not update the other.
     */
    private String projectContainers;

    private List<LoadResultDAO> containers;

    /**
     * The template status text, colour and flag are each set separately.
     */
    private String templateStatus;
    private String templateStatusColor;
    private boolean isTemplate;

    /**
     * Returns the stored list itself, so callers that modify it change this object's state.
     */
    public List<LoadResultDAO> getContainers() {
        return containers;
    }

    public void setContainers(List<LoadResultDAO> containers) {
        this.containers = containers;
    }

    public String getProjectContainers() {
        return projectContainers;
    }

    public void setProjectContainers(String projectContainers) {
        this.projectContainers = projectContainers;
    }

    public int getProjectEmailCredId() {
        return projectEmailCredId;
    }

    public void setProjectEmailCredId(int projectEmailCredId) {
        this.projectEmailCredId = projectEmailCredId;
    }

    public String getConnectedEmail() {
        return connectedEmail;
    }

    public void setConnectedEmail(String connectedEmail) {
        this.connectedEmail = connectedEmail;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public boolean isSelectionSprint() {
        return isSelectionSprint;
    }

    /**
     * Assigns without this. because the parameter name differs from the field name.
     */
    public void setSelectionSprint(boolean selectionSprint) {
        isSelectionSprint = selectionSprint;
    }

    public String getTemplateStatus() {
        return templateStatus;
    }

    public void setTemplateStatus(String templateStatus) {
        this.templateStatus = templateStatus;
    }

    public String getTemplateStatusColor() {
        return templateStatusColor;
    }

    public void setTemplateStatusColor(String templateStatusColor) {
        this.templateStatusColor = templateStatusColor;
    }

    public boolean isTemplate() {
        return isTemplate;
    }

    public void setTemplate(boolean template) {
        isTemplate = template;
    }

    public String getRolledUpAE() {
        return rolledUpAE;
    }

    public void setRolledUpAE(String rolledUpAE) {
        this.rolledUpAE = rolledUpAE;
    }

    public String getRolledUpPE() {
        return rolledUpPE;
    }

    public void setRolledUpPE(String rolledUpPE) {
        this.rolledUpPE = rolledUpPE;
    }

    public int getCurrentUserSelectedPlanningType() {
        return currentUserSelectedPlanningType;
    }

    public void setCurrentUserSelectedPlanningType(int currentUserSelectedPlanningType) {
        this.currentUserSelectedPlanningType = currentUserSelectedPlanningType;
    }

    /**
     * May return null; see planningTypeId.
     */
    public Integer getPlanningTypeId() {
        return planningTypeId;
    }

    public void setPlanningTypeId(Integer planningTypeId) {
        this.planningTypeId = planningTypeId;
    }

    /**
     * The getter name starts with getIs, so bean introspection reports a property
     * isProjectSprintSequential, not the capitalised field name.
     */
    public String getIsProjectSprintSequential() {
        return IsProjectSprintSequential;
    }

    public void setIsProjectSprintSequential(String isProjectSprintSequential) {
        this.IsProjectSprintSequential = isProjectSprintSequential;
    }

    public String getIsProjectPhaseSequential() {
        return IsProjectPhaseSequential;
    }

    public void setIsProjectPhaseSequential(String isProjectPhaseSequential) {
        this.IsProjectPhaseSequential = isProjectPhaseSequential;
    }

    public int getTrackerTotalCount() {
        return trackerTotalCount;
    }

    public void setTrackerTotalCount(int trackerTotalCount) {
        this.trackerTotalCount = trackerTotalCount;
    }

    public int getTrackerDraftCount() {
        return trackerDraftCount;
    }

    public void setTrackerDraftCount(int trackerDraftCount) {
        this.trackerDraftCount = trackerDraftCount;
    }

    public int getTrackerCanceledCount() {
        return trackerCanceledCount;
    }

    public void setTrackerCanceledCount(int trackerCanceledCount) {
        this.trackerCanceledCount = trackerCanceledCount;
    }

    public int getTrackerConfirmedCount() {
        return trackerConfirmedCount;
    }

    public void setTrackerConfirmedCount(int trackerConfirmedCount) {
        this.trackerConfirmedCount = trackerConfirmedCount;
    }

    public int getQaCount() {
        return qaCount;
    }

    public void setQaCount(int qaCount) {
        this.qaCount = qaCount;
    }

    /**
     * Returns the exact string stored by setaCircleColor, or null if it was never set.
     */
    public String getaCircleColor() {
        return aCircleColor;
    }

    public void setaCircleColor(String aCircleColor) {
        this.aCircleColor = aCircleColor;
    }

    public String getaLabelColor() {
        return aLabelColor;
    }

    public void setaLabelColor(String aLabelColor) {
        this.aLabelColor = aLabelColor;
    }

    public String getaLabelText() {
        return aLabelText;
    }

    public void setaLabelText(String aLabelText) {
        this.aLabelText = aLabelText;
    }

    public String getpCircleColor() {
        return pCircleColor;
    }

    public void setpCircleColor(String pCircleColor) {
        this.pCircleColor = pCircleColor;
    }

    public String getpLabelColor() {
        return pLabelColor;
    }

    public void setpLabelColor(String pLabelColor) {
        this.pLabelColor = pLabelColor;
    }

    public String getpLabelText() {
        return pLabelText;
    }

    public void setpLabelText(String pLabelText) {
        this.pLabelText = pLabelText;
    }

    public int getNotesCount() {
        return notesCount;
    }

    public void setNotesCount(int notesCount) {
        this.notesCount = notesCount;
    }

    public boolean isHasOpenBugs() {
        return hasOpenBugs;
    }

    public void setHasOpenBugs(boolean hasOpenBugs) {
        this.hasOpenBugs = hasOpenBugs;
    }

    public boolean isSelectedForSelection() {
        return isSelectedForSelection;
    }

    public void setSelectedForSelection(boolean selectedForSelection) {
        isSelectedForSelection = selectedForSelection;
    }

    public List<Integer> getUsersPartOfProject() {
        return usersPartOfProject;
    }

    public void setUsersPartOfProject(List<Integer> usersPartOfProject) {
        this.usersPartOfProject = usersPartOfProject;
    }

    public boolean isHasAccessToThisProject() {
        return hasAccessToThisProject;
    }

    public void setHasAccessToThisProject(boolean hasAccessToThisProject) {
        this.hasAccessToThisProject = hasAccessToThisProject;
    }

    /**
     * Returns the same object that was stored, not a copy.
     */
    public PermissionOfLoggedInUserDAO getPermissionOfLoggedInUser() {
        return permissionOfLoggedInUser;
    }

    public void setPermissionOfLoggedInUser(PermissionOfLoggedInUserDAO permissionOfLoggedInUser) {
        this.permissionOfLoggedInUser = permissionOfLoggedInUser;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Returns 0 until setPhase_index is called.
     */
    public int getPhase_index() {
        return phase_index;
    }

    public void setPhase_index(int phase_index) {
        this.phase_index = phase_index;
    }

    public int getRemainingPoints() {
		return remainingPoints;
	}

	public void setRemainingPoints(int remainingPoints) {
		this.remainingPoints = remainingPoints;
	}

	public int getRemainingEffortHours() {
		return remainingEffortHours;
	}

	public void setRemainingEffortHours(int remainingEffortHours) {
		this.remainingEffortHours = remainingEffortHours;
	}

	public int getRemainingEffortMins() {
		return remainingEffortMins;
	}

	public void setRemainingEffortMins(int remainingEffortMins) {
		this.remainingEffortMins = remainingEffortMins;
	}

	public boolean isRevenueChecked() {
		return isRevenueChecked;
	}

	public void setRevenueChecked(boolean isRevenueChecked) {
		this.isRevenueChecked = isRevenueChecked;
	}

	public boolean isCostChecked() {
		return isCostChecked;
	}

	public void setCostChecked(boolean isCostChecked) {
		this.isCostChecked = isCostChecked;
	}

	public boolean isEffortsChecked() {
		return isEffortsChecked;
	}

	public void setEffortsChecked(boolean isEffortsChecked) {
		this.isEffortsChecked = isEffortsChecked;
	}

	public boolean isPointsChecked() {
		return isPointsChecked;
	}

	public void setPointsChecked(boolean isPointsChecked) {
		this.isPointsChecked = isPointsChecked;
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

    public double getLinearProgressPercentage() {
        return linearProgressPercentage;
    }

    public void setLinearProgressPercentage(double linearProgressPercentage) {
        this.linearProgressPercentage = linearProgressPercentage;
    }

    public double getPlannedProgressPercentage() {
        return plannedProgressPercentage;
    }

    public void setPlannedProgressPercentage(double plannedProgressPercentage) {
        this.plannedProgressPercentage = plannedProgressPercentage;
    }

    public double getCostPercentagePercentage() {
        return costPercentagePercentage;
    }

    public void setCostPercentagePercentage(double costPercentagePercentage) {
        this.costPercentagePercentage = costPercentagePercentage;
    }

    public double getSatisfactionPercentage() {
        return satisfactionPercentage;
    }

    public void setSatisfactionPercentage(double satisfactionPercentage) {
        this.satisfactionPercentage = satisfactionPercentage;
    }

    /**
     * Shares its name with the field; Java keeps fields and methods in separate namespaces, so the
     * two don't clash.
     */
    public boolean isClosed() {
        return isClosed;
    }

    /**
     * Assigns the field directly because the parameter is named closed.
     */
    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public boolean isHideMenuDeliverables() {
        return hideMenuDeliverables;
    }

    public void setHideMenuDeliverables(boolean hideMenuDeliverables) {
        this.hideMenuDeliverables = hideMenuDeliverables;
    }

    public double getRemainingCost() {
        return remainingCost;
    }

    public void setRemainingCost(double remainingCost) {
        this.remainingCost = remainingCost;
    }

    public double getRemainingRevenue() {
        return remainingRevenue;
    }

    public void setRemainingRevenue(double remainingRevenue) {
        this.remainingRevenue = remainingRevenue;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * Returns the stored reference; the list's contents are not copied.
     */
    public List<DeliverableOwnerDAO> getListDeliverableOwners() {
        return listDeliverableOwners;
    }

    public void setListDeliverableOwners(List<DeliverableOwnerDAO> listDeliverableOwners) {
        this.listDeliverableOwners = listDeliverableOwners;
    }

    public boolean isActivitiesTabAvailable() {
		return isActivitiesTabAvailable;
	}

	public void setActivitiesTabAvailable(boolean isActivitiesTabAvailable) {
		this.isActivitiesTabAvailable = isActivitiesTabAvailable;
	}

	public List<SelectionDAO> getTypesAssociated() {
		return typesAssociated;
	}

	public void setTypesAssociated(List<SelectionDAO> typesAssociated) {
		this.typesAssociated = typesAssociated;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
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

	public String getDescribeValue() {
		return describeValue;
	}

	public void setDescribeValue(String describeValue) {
		this.describeValue = describeValue;
	}

	/**
	 * Returns the stored list reference, which the caller can modify.
	 */
	public List<Integer> getSignedByUsers() {
		return signedByUsers;
	}

	public void setSignedByUsers(List<Integer> signedByUsers) {
		this.signedByUsers = signedByUsers;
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

    /**
     * Returns the same list that was last stored, or null.
     */
    public List<UnheathyReasonsDAO> getUnHealthyReasons() {
        return unHealthyReasons;
    }

    public void setUnHealthyReasons(List<UnheathyReasonsDAO> unHealthyReasons) {
        this.unHealthyReasons = unHealthyReasons;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getLinearProgressTarget() {
        return linearProgressTarget;
    }

    public void setLinearProgressTarget(int linearProgressTarget) {
        this.linearProgressTarget = linearProgressTarget;
    }

    public int getPlannedProgressTarget() {
        return plannedProgressTarget;
    }

    public void setPlannedProgressTarget(int plannedProgressTarget) {
        this.plannedProgressTarget = plannedProgressTarget;
    }

    public int getSatisfactionTarget() {
        return satisfactionTarget;
    }

    public void setSatisfactionTarget(int satisfactionTarget) {
        this.satisfactionTarget = satisfactionTarget;
    }

    public int getCostPercentageTarget() {
        return costPercentageTarget;
    }

    public void setCostPercentageTarget(int costPercentageTarget) {
        this.costPercentageTarget = costPercentageTarget;
    }

    public int getRequirementsTotal() {
        return requirementsTotal;
    }

    public void setRequirementsTotal(int requirementsTotal) {
        this.requirementsTotal = requirementsTotal;
    }

    public int getRequirementsCompletedCount() {
        return requirementsCompletedCount;
    }

    public void setRequirementsCompletedCount(int requirementsCompletedCount) {
        this.requirementsCompletedCount = requirementsCompletedCount;
    }

    public int getCostPercentage() {
        return costPercentage;
    }

    public void setCostPercentage(int costPercentage) {
        this.costPercentage = costPercentage;
    }

    public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
	public int getParentRequirementId() {
		return ParentRequirementId;
	}

	/**
	 * The field has a capital first letter, so a bare assignment reaches it unambiguously.
	 */
	public void setParentRequirementId(int parentRequirementId) {
		ParentRequirementId = parentRequirementId;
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
	/**
	 * Stores the name without touching projectOwnerId.
	 */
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

	public void setStagesEnabled(boolean isStagesEnabled) {
		this.isStagesEnabled = isStagesEnabled;
	}

	public boolean isPlatformsEnabled() {
		return isPlatformsEnabled;
	}

	public void setPlatformsEnabled(boolean isPlatformsEnabled) {
		this.isPlatformsEnabled = isPlatformsEnabled;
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

	public String getLastSignedDate() {
		return lastSignedDate;
	}

	public void setLastSignedDate(String lastSignedDate) {
		this.lastSignedDate = lastSignedDate;
	}

	/**
	 * Reads projectStatename, not projectStateName; each getter sees only its own field.
	 */
	public String getProjectStatename() {
		return projectStatename;
	}

	public void setProjectStatename(String projectStatename) {
		this.projectStatename = projectStatename;
	}

	public String getStateColor() {
		return stateColor;
	}

	public void setStateColor(String stateColor) {
		this.stateColor = stateColor;
	}

	public String getStatusColor() {
		return statusColor;
	}

	public void setStatusColor(String statusColor) {
		this.statusColor = statusColor;
	}

	/**
	 * Returns this count alone; it is never recomputed from requirementsTotal.
	 */
	public int getRequirementCount() {
		return requirementCount;
	}

	public void setRequirementCount(int requirementCount) {
		this.requirementCount = requirementCount;
	}
	/**
	 * Returns the stored list as is; it is null unless setProjectStages was called.
	 */
	public List<CreateNewProjectStagesPostDAO> getProjectStages() {
		return projectStages;
	}

	public void setProjectStages(List<CreateNewProjectStagesPostDAO> projectStages) {
		this.projectStages = projectStages;
	}

	public List<CreateNewProjectPlatformPostDAO> getProjectPlatforms() {
		return projectPlatforms;
	}

	public void setProjectPlatforms(List<CreateNewProjectPlatformPostDAO> projectPlatforms) {
		this.projectPlatforms = projectPlatforms;
	}

	public int getProjectStateId() {
		return projectStateId;
	}

	public void setProjectStateId(int projectStateId) {
		this.projectStateId = projectStateId;
	}

	/**
	 * Reads projectStateName, separate from projectStatename above.
	 */
	public String getProjectStateName() {
		return projectStateName;
	}

	public void setProjectStateName(String projectStateName) {
		this.projectStateName = projectStateName;
	}

	/**
	 * Independent of projectStateId and projectState; each keeps its own value.
	 */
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

	public String getListsToShow() {
		return listsToShow;
	}

	public void setListsToShow(String listsToShow) {
		this.listsToShow = listsToShow;
	}

    /**
     * Returns the stored amount unchanged; no rounding is applied here.
     */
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

    public double getActualCost() {
        return actualCost;
    }

    public void setActualCost(double actualCost) {
        this.actualCost = actualCost;
    }

    public double getActualRevenue() {
        return actualRevenue;
    }

    public void setActualRevenue(double actualRevenue) {
        this.actualRevenue = actualRevenue;
    }

    public double getPlannedCost() {
        return plannedCost;
    }

    public void setPlannedCost(double plannedCost) {
        this.plannedCost = plannedCost;
    }

    public double getPlannedRevenue() {
        return plannedRevenue;
    }

    public void setPlannedRevenue(double plannedRevenue) {
        this.plannedRevenue = plannedRevenue;
    }

    /**
     * Returns the raw int; the matching percentage is kept in a separate double field.
     */
    public int getCompletedProgress() {
        return completedProgress;
    }

    public void setCompletedProgress(int completedProgress) {
        this.completedProgress = completedProgress;
    }

    public int getLinearProgress() {
        return linearProgress;
    }

    public void setLinearProgress(int linearProgress) {
        this.linearProgress = linearProgress;
    }

    public int getPlannedProgress() {
        return plannedProgress;
    }

    public void setPlannedProgress(int plannedProgress) {
        this.plannedProgress = plannedProgress;
    }

    /**
     * Not computed from signedByUsers.size(); it returns whatever was last set.
     */
    public int getSignatureCount() {
        return signatureCount;
    }

    public void setSignatureCount(int signatureCount) {
        this.signatureCount = signatureCount;
    }

    /**
     * Returns the same list object held by the field, or null.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getLastSignedBy() {
        return lastSignedBy;
    }

    /**
     * Stored independently of lastSignedDate and signedByUsers; nothing here updates them
     * together.
     */
    public void setLastSignedBy(String lastSignedBy) {
        this.lastSignedBy = lastSignedBy;
    }
}
