/*
 * Holds the data for one project requirement as a mutable bean that extends BaseDAO, with no logic
 * beyond storing and returning values. Each setter assigns its argument unchanged, and each getter
 * returns the stored value, so list fields share the caller's list rather than a copy. No field is
 * derived from another: counts, flags, percentages and lists are only as consistent as whoever
 * fills them makes them. The requirements field holds more objects of this same class, so
 * instances can form a tree that callers walk by calling getRequirements recursively. The setters
 * can be called in any order.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;

import java.util.List;

/**
 * <h>Title: ProjectsRequirementsDAO.java</h>
 * <br>Description: Entity class for ProjectsRequirements
 */
public class ProjectsRequirementsDAO extends BaseDAO {

    /**
     * One key shared by every instance, because it is static; it holds the class's simple name as
     * a string, and assigning it anywhere changes it for all readers.
     */
    public static String BUNDLE_KEY = "ProjectsRequirementsDAO";

    /**
     * Until a setter runs, each String, List and object-reference field below is null, each number
     * is zero and each boolean is false; only id and recordCount have explicit initializers.
     */
    private boolean selectionAvailable;
    private String title;
    /**
     * The five money amounts here are doubles, while actualCost on the next line is an int, so an
     * amount such as 12.5 can only be stored in actualCost after the caller narrows it.
     */
    private double revenue, plannedCost, budgetedCost, actualRevenue, plannedRevenue, progressPercentage;
    /**
     * These ints are stored exactly as given, with no range check, so a percentage of 150 or a
     * negative priority is kept unchanged.
     */
    private int totalReqPercentage, totalEffortPercentage, actualCost, state, priority, categoryId, ownerId, setId;
    private boolean isEnabled, isDeleted, isClosed, isCancelled, isSigned, isLockedByApproval;
    /**
     * The dates are kept as plain strings and never parsed here, so their format is whatever the
     * code that fills the object supplies.
     */
    private String startDate, endDate, description;
    /**
     * The a-prefixed and p-prefixed text and colour strings are three independent values each;
     * nothing here ties a label to its colours or checks their format.
     */
    private String aLabelText;
    private String aLabelColor;
    private String aCircleColor;
    private String pLabelText;
    private String pLabelColor;
    private String pCircleColor;
    private String approvalStatus;
    /**
     * A stored count that is set separately from the deliverables list, so it can differ from that
     * list's size.
     */
    private int deliverableCount;

    private String dependentRequirementTitle;
    private boolean hasOpenBugs;
    private String rolledUpAE;
    private String rolledUpPE;
    private String extraInfo1;
    private String extraInfo2;
    private boolean requirementHasDefaultDeliverable;
    private boolean withDeliverable;
    private String deliverableType;
    private int deliverableTypeId;
    private int phaseId;
    private boolean isSortingAvailable;
    private int dependentRequirementId;
    private int dependencyType;
    private String setTitle;
    private String ownerName;
    private boolean isSelected;
    private boolean isExpanded;
    private List<String> tags;
    private String deliverablePercentage;
    private String deliverableStatus;
    private String lastModifiedDate;
    private String lastModifiedOn;
    /**
     * The progress values are independent ints; nothing here keeps progress at or below
     * progressTarget, or overallProgress at or below overallProgressTarget.
     */
    private int progress;
    private int overallProgress;
    private int overallProgressTarget;
    private int requirementId;
    /**
     * Points, hours and minutes are separate fields with no normalization, so setting 90 minutes
     * keeps 90 in effortMins and leaves effortHours untouched.
     */
    private int effortPoints;
    private int effortHours;
    private int effortMins;
    private String createdOnDate;
    private int createdById;
    private String lastSignedBy;
    private String userAction;
    /**
     * Child requirements of the same type, which make this object a node in a tree; the field is
     * null, not empty, until setRequirements is called.
     */
    private List<ProjectsRequirementsDAO> requirements;
    private String createdByName;
    private String lastModifiedBy;
    /**
     * Signer ids kept apart from the isSigned flag and from lastSignedBy, so an object can be
     * marked signed while this list is still null.
     */
    private List<Integer> signedByUsers;
    private List<String> labels;
    private int sortIndex;
    private int progressTarget;
    private List<ProjectRequirementsStagesPostDAO> stages;
    private List<ProjectRequirementsPlatformPostDAO> platforms;
    private List<MyDeliverablesDAO> deliverables;
    /**
     * The field starts with a capital letter, but its accessors getGroupId and setGroupId give
     * tools that follow JavaBeans naming a property called groupId.
     */
    private int GroupId;
    private RequirementDetailCounts deliverableCounts;

    private String lastSignedDate;
    private int completedDeliverableCount;

    /**
     * Starts as an empty string rather than null, so getId returns a non-null value on a new
     * object until setId is given null.
     */
    private String id = "";

    private boolean isSelectedForSelection;

    /**
     * By JavaBeans naming, the pair isLockedByApproval and setLockedByApproval exposes a property
     * called lockedByApproval, without the is prefix that the field name carries.
     */
    public boolean isLockedByApproval() {
        return isLockedByApproval;
    }

    public void setLockedByApproval(boolean lockedByApproval) {
        isLockedByApproval = lockedByApproval;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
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

    public String getExtraInfo1() {
        return extraInfo1;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public String getExtraInfo2() {
        return extraInfo2;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }

    public boolean isRequirementHasDefaultDeliverable() {
        return requirementHasDefaultDeliverable;
    }

    public void setRequirementHasDefaultDeliverable(boolean requirementHasDefaultDeliverable) {
        this.requirementHasDefaultDeliverable = requirementHasDefaultDeliverable;
    }

    public boolean isWithDeliverable() {
        return withDeliverable;
    }

    public void setWithDeliverable(boolean withDeliverable) {
        this.withDeliverable = withDeliverable;
    }

    public String getDeliverableType() {
        return deliverableType;
    }

    public void setDeliverableType(String deliverableType) {
        this.deliverableType = deliverableType;
    }

    public int getDeliverableTypeId() {
        return deliverableTypeId;
    }

    public void setDeliverableTypeId(int deliverableTypeId) {
        this.deliverableTypeId = deliverableTypeId;
    }

    public int getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(int phaseId) {
        this.phaseId = phaseId;
    }

    public boolean isSortingAvailable() {
        return isSortingAvailable;
    }

    public void setSortingAvailable(boolean sortingAvailable) {
        isSortingAvailable = sortingAvailable;
    }

    public int getDependencyType() {
        return dependencyType;
    }

    public void setDependencyType(int dependencyType) {
        this.dependencyType = dependencyType;
    }

    public int getDependentRequirementId() {
        return dependentRequirementId;
    }

    public void setDependentRequirementId(int dependentRequirementId) {
        this.dependentRequirementId = dependentRequirementId;
    }

    public String getDependentRequirementTitle() {
        return dependentRequirementTitle;
    }

    public void setDependentRequirementTitle(String dependentRequirementTitle) {
        this.dependentRequirementTitle = dependentRequirementTitle;
    }

    public int getSetId() {
        return setId;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public String getSetTitle() {
        return setTitle;
    }

    public void setSetTitle(String setTitle) {
        this.setTitle = setTitle;
    }

    /**
     * The getter name isHasOpenBugs yields the JavaBeans property name hasOpenBugs, so serializers
     * that read accessors see that name rather than the field name.
     */
    public boolean isHasOpenBugs() {
        return hasOpenBugs;
    }

    public void setHasOpenBugs(boolean hasOpenBugs) {
        this.hasOpenBugs = hasOpenBugs;
    }

    /**
     * This flag is separate from isSelected and selectionAvailable, and no method here updates one
     * of the three when another changes.
     */
    public boolean isSelectedForSelection() {
        return isSelectedForSelection;
    }

    public void setSelectedForSelection(boolean selectedForSelection) {
        isSelectedForSelection = selectedForSelection;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public boolean isSelectionAvailable() {
        return selectionAvailable;
    }

    public void setSelectionAvailable(boolean selectionAvailable) {
        this.selectionAvailable = selectionAvailable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Reads a field whose declaration appears after this method; Java allows that for instance
     * fields, and the value starts at zero.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Declared among the methods rather than with the other fields; where a field is declared has
     * no effect on its default value.
     */
    private int position;

    public String getLastModifiedOn() {
        return lastModifiedOn;
    }

    public void setLastModifiedOn(String lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    /**
     * Held as a String, unlike the numeric progressPercentage, so no arithmetic is done on it
     * here, and any text, including a non-number, is accepted.
     */
    public String getDeliverablePercentage() {
        return deliverablePercentage;
    }

    public void setDeliverablePercentage(String deliverablePercentage) {
        this.deliverablePercentage = deliverablePercentage;
    }

    public int getEffortPoints() {
        return effortPoints;
    }

    public void setEffortPoints(int effortPoints) {
        this.effortPoints = effortPoints;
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

    public String getLastSignedBy() {
        return lastSignedBy;
    }

    public void setLastSignedBy(String lastSignedBy) {
        this.lastSignedBy = lastSignedBy;
    }

    public double getProgressPercentage() {
        return progressPercentage;
    }

    public void setProgressPercentage(double progressPercentage) {
        this.progressPercentage = progressPercentage;
    }

    /**
     * Set explicitly to zero, the same value an int field gets by default, so a new object reports
     * a count of zero until setRecordCount is called.
     */
    private int recordCount = 0;

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public String getDeliverableStatus() {
        return deliverableStatus;
    }

    public void setDeliverableStatus(String deliverableStatus) {
        this.deliverableStatus = deliverableStatus;
    }

    /**
     * The expanded flag is stored per object, so each node of the requirements tree has its own
     * value, and changing a parent's flag never changes its children's.
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's children directly.
     */
    public List<ProjectsRequirementsDAO> getRequirements() {
        return requirements;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * through getRequirements.
     */
    public void setRequirements(List<ProjectsRequirementsDAO> requirements) {
        this.requirements = requirements;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    /**
     * Reads isCompleted, which is declared near the end of the class along with projectId.
     */
    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    /**
     * Returns the stored list itself, so changes to it also change what this object holds.
     */
    public List<Integer> getSignedByUsers() {
        return signedByUsers;
    }

    public void setSignedByUsers(List<Integer> signedByUsers) {
        this.signedByUsers = signedByUsers;
    }

    public double getActualRevenue() {
        return actualRevenue;
    }

    public void setActualRevenue(double actualRevenue) {
        this.actualRevenue = actualRevenue;
    }

    public double getPlannedRevenue() {
        return plannedRevenue;
    }

    public void setPlannedRevenue(double plannedRevenue) {
        this.plannedRevenue = plannedRevenue;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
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

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgressTarget() {
        return progressTarget;
    }

    public void setProgressTarget(int progressTarget) {
        this.progressTarget = progressTarget;
    }

    public int getOverallProgress() {
        return overallProgress;
    }

    public void setOverallProgress(int overallProgress) {
        this.overallProgress = overallProgress;
    }

    public int getOverallProgressTarget() {
        return overallProgressTarget;
    }

    public void setOverallProgressTarget(int overallProgressTarget) {
        this.overallProgressTarget = overallProgressTarget;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Stored independently of the deliverables list and of deliverableCount, so a caller that
     * wants completed not to exceed total must keep that rule itself.
     */
    public int getCompletedDeliverableCount() {
        return completedDeliverableCount;
    }

    public void setCompletedDeliverableCount(int completedDeliverableCount) {
        this.completedDeliverableCount = completedDeliverableCount;
    }

    public int getDeliverableCount() {
        return deliverableCount;
    }

    public void setDeliverableCount(int deliverableCount) {
        this.deliverableCount = deliverableCount;
    }

    /**
     * Returns the stored RequirementDetailCounts reference, or null if none was set, without
     * checking it against deliverableCount or completedDeliverableCount.
     */
    public RequirementDetailCounts getDeliverableCounts() {
        return deliverableCounts;
    }

    public void setDeliverableCounts(RequirementDetailCounts deliverableCounts) {
        this.deliverableCounts = deliverableCounts;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getLastSignedDate() {
        return lastSignedDate;
    }

    public void setLastSignedDate(String lastSignedDate) {
        this.lastSignedDate = lastSignedDate;
    }

    public int getTotalReqPercentage() {
        return totalReqPercentage;
    }

    public void setTotalReqPercentage(int totalReqPercentage) {
        this.totalReqPercentage = totalReqPercentage;
    }

    public int getTotalEffortPercentage() {
        return totalEffortPercentage;
    }

    public void setTotalEffortPercentage(int totalEffortPercentage) {
        this.totalEffortPercentage = totalEffortPercentage;
    }

    /**
     * Returns the int cost; the related revenue and cost amounts are doubles, so callers that
     * combine them get double arithmetic through Java's widening.
     */
    public int getActualCost() {
        return actualCost;
    }

    public void setActualCost(int actualCost) {
        this.actualCost = actualCost;
    }

    /**
     * State, priority and categoryId are plain ints with no named constants or checks here, so any
     * int value is accepted and returned as given.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    /**
     * With a lowercase letter after get, JavaBeans introspection reads the property name as
     * aCircleColor; the same holds for the other a-prefixed and p-prefixed accessors below.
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

    public int getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    /**
     * Reads projectId, which is declared further down the class and is zero until set.
     */
    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Revenue is kept apart from actualRevenue and plannedRevenue, and no method here adds them up
     * or compares them.
     */
    public double getRevenue() {
        return revenue;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getPlannedCost() {
        return plannedCost;
    }

    public void setPlannedCost(double plannedCost) {
        this.plannedCost = plannedCost;
    }

    public double getBudgetedCost() {
        return budgetedCost;
    }

    public void setBudgetedCost(double budgetedCost) {
        this.budgetedCost = budgetedCost;
    }

    /**
     * The enabled, deleted, closed, cancelled and signed flags are independent, so an object can
     * report deleted and enabled at the same time if both setters were called with true.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    /**
     * Fields declared after the methods that use them; an instance field can be used before its
     * declaration line because each constructed object has all of its fields.
     */
    private int projectId;
    private boolean isCompleted;

    /**
     * The sort index is separate from position and from the sortingAvailable flag; nothing here
     * keeps them equal or orders the requirements list by either.
     */
    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public int getCreatedById() {
        return createdById;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    /**
     * Returns the stored stages list itself, or null if none was set; changes made through it
     * change this object.
     */
    public List<ProjectRequirementsStagesPostDAO> getStages() {
        return stages;
    }

    public void setStages(List<ProjectRequirementsStagesPostDAO> stages) {
        this.stages = stages;
    }

    /**
     * Like stages, the platforms list is kept by reference, so the list the caller gave and the
     * one returned here are the same object.
     */
    public List<ProjectRequirementsPlatformPostDAO> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<ProjectRequirementsPlatformPostDAO> platforms) {
        this.platforms = platforms;
    }

    /**
     * Returns the deliverables list itself, which deliverableCount, completedDeliverableCount and
     * withDeliverable are not computed from.
     */
    public List<MyDeliverablesDAO> getDeliverables() {
        return deliverables;
    }

    public void setDeliverables(List<MyDeliverablesDAO> deliverables) {
        this.deliverables = deliverables;
    }
}
