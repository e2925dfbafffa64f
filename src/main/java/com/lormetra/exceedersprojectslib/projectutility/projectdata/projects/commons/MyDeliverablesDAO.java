/*
 * Holds the data for one deliverable entry as a mutable set of fields, with a getter and a setter
 * per field and no other logic. Every setter stores its argument as given, so ids, names, counts,
 * costs and flags are only as consistent as the caller makes them. An entry can carry child
 * entries of the same type in its deliverables list, so callers can build a nested tree. Until a
 * setter runs, numbers read 0, flags read false, and text fields and the list read null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.util.List;

public class MyDeliverablesDAO extends BaseDAO {
    /**
     * Static, so one value is shared by every instance; it repeats the class's simple name as a
     * literal, so renaming the class leaves the value unchanged.
     */
    public static String BUNDLE_KEY = "MyDeliverablesDAO";

    private String title;
    private boolean isPlanned;
    private String description;
    /**
     * Kept apart from the deliverables list, and setDeliverables does not update it, so a caller
     * that changes the list must also set this count if the two are meant to match.
     */
    private int deliverableCount;
    private String deliverableStatus;
    /**
     * Three flags in one declaration, each with its own accessor pair; selectionAvailable is read
     * through isSelectionAvailable.
     */
    private boolean isExpanded, selectionAvailable, isSelected;
    private String requirementTitle;
    /**
     * Separate from deliverableId declared further down; the class never copies one into the
     * other, so callers must know which one their source fills.
     */
    private int id;
    private int requirementId;
    private String stageName;
    private String platformName;
    private int deliverableTypeId;
    private String deliverableType;
    private int sprintId;
    /**
     * Held as text, unlike the numeric plannedEffort and actualEffort below, so no arithmetic or
     * formatting is applied to it here.
     */
    private String rolledUpAE;
    private String rolledUpPE;
    private String sprintName;
    /**
     * A double, while actualPercentage further down is an int; the two are independent, and
     * neither setter rounds the value or checks it against a 0 to 100 range.
     */
    private double percentage;
    private double revenue;
    /**
     * Cost and effort figures are plain doubles with no range check, so negative values are stored
     * as given, and an unset figure reads 0.0, which cannot be told apart from a real zero.
     */
    private double budgetedCost;
    private double plannedCost;
    private double actualCost;
    private double plannedEffort;
    private double actualEffort;
    private String userActions;
    /**
     * Package-private rather than private, so other classes in this package can read or replace
     * the list without the accessors; it holds child entries of this same type, giving a tree of
     * any depth.
     */
    List<MyDeliverablesDAO> deliverables;
    private int stageId;
    private int platformId;
    private int statusId;
    private boolean isdeleted;
    private boolean isEnabled;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String createdOnDate;
    private String modifiedBy;
    /**
     * Held as a String, whereas createdById is an int, so the two creator and modifier ids cannot
     * be compared without converting one of them.
     */
    private String modifiedById;
    private String createdBy;
    private int createdById;
    private int position;
    /**
     * The getters keep the field spellings, so isFromMenu() and isVisiable() read the first two
     * flags, and hasOpenBugs is read through isHasOpenBugs().
     */
    private boolean isFromMenu, isVisiable, isSelectedForSelection, hasOpenBugs;
    private int ownerId;
    /**
     * The a- and p- groups each hold a circle colour, a label colour and a label text; all are
     * stored as given with no format check and are set independently.
     */
    private String ownerName, aCircleColor, aLabelColor, aLabelText, pCircleColor, pLabelColor, pLabelText;
    private int deliverableId, roadBlockId;
    /**
     * Two separate flags with no check between them, so both can be true at once if both setters
     * are called with true.
     */
    private boolean isCompleted, isCancelled;
    private boolean isGroupSelection;
    private boolean isSortingAvailable;
    private int requirementSortIndex;
    private int actualPercentage;

    public int getActualPercentage() {
        return actualPercentage;
    }

    public void setActualPercentage(int actualPercentage) {
        this.actualPercentage = actualPercentage;
    }

    public boolean isSortingAvailable() {
        return isSortingAvailable;
    }

    public void setSortingAvailable(boolean sortingAvailable) {
        isSortingAvailable = sortingAvailable;
    }

    public int getRequirementSortIndex() {
        return requirementSortIndex;
    }

    public void setRequirementSortIndex(int requirementSortIndex) {
        this.requirementSortIndex = requirementSortIndex;
    }

    public int getDeliverableTypeId() {
        return deliverableTypeId;
    }

    public void setDeliverableTypeId(int deliverableTypeId) {
        this.deliverableTypeId = deliverableTypeId;
    }

    public String getDeliverableType() {
        return deliverableType;
    }

    public void setDeliverableType(String deliverableType) {
        this.deliverableType = deliverableType;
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

    public int getRoadBlockId() {
        return roadBlockId;
    }

    public void setRoadBlockId(int roadBlockId) {
        this.roadBlockId = roadBlockId;
    }

    /**
     * Reads the isUserChanged field, which is declared further down among the methods; Java lets a
     * method use a field declared after it.
     */
    public boolean isUserChanged() {
        return isUserChanged;
    }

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

    /**
     * Package-private, so same-package code can write it directly instead of calling
     * setUserChanged; like the other boolean fields it starts false.
     */
    boolean isUserChanged;

    public void setUserChanged(boolean userChanged) {
        isUserChanged = userChanged;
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

    public boolean isVisiable() {
        return isVisiable;
    }

    public void setVisiable(boolean visiable) {
        isVisiable = visiable;
    }

    public boolean isFromMenu() {
        return isFromMenu;
    }

    public void setFromMenu(boolean fromMenu) {
        isFromMenu = fromMenu;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedById() {
        return modifiedById;
    }

    public void setModifiedById(String modifiedById) {
        this.modifiedById = modifiedById;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isGroupSelection() {
        return isGroupSelection;
    }

    public void setGroupSelection(boolean groupSelection) {
        isGroupSelection = groupSelection;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDeliverableCount() {
        return deliverableCount;
    }

    public void setDeliverableCount(int deliverableCount) {
        this.deliverableCount = deliverableCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object and
     * by any other holder of the reference; returns null until setDeliverables is called.
     */
    public List<MyDeliverablesDAO> getDeliverables() {
        return deliverables;
    }

    /**
     * Keeps the caller's list rather than a copy; passing null is accepted and makes
     * getDeliverables return null afterwards.
     */
    public void setDeliverables(List<MyDeliverablesDAO> deliverables) {
        this.deliverables = deliverables;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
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

    public String getUserActions() {
        return userActions;
    }

    public void setUserActions(String userActions) {
        this.userActions = userActions;
    }

    public String getDeliverableStatus() {
        return deliverableStatus;
    }

    public void setDeliverableStatus(String deliverableStatus) {
        this.deliverableStatus = deliverableStatus;
    }

    public String getRequirementTitle() {
        return requirementTitle;
    }

    public void setRequirementTitle(String requirementTitle) {
        this.requirementTitle = requirementTitle;
    }

    public int getDeliverableId() {
        return deliverableId;
    }

    public void setDeliverableId(int deliverableId) {
        this.deliverableId = deliverableId;
    }

    public int getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    /**
     * stageId and stageName are set through separate setters and never checked against each other;
     * the same holds for platformId with platformName and for sprintId with sprintName.
     */
    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public double getRevenue() {
        return revenue;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public double getBudgetedCost() {
        return budgetedCost;
    }

    public void setBudgetedCost(double budgetedCost) {
        this.budgetedCost = budgetedCost;
    }

    public double getPlannedCost() {
        return plannedCost;
    }

    public void setPlannedCost(double plannedCost) {
        this.plannedCost = plannedCost;
    }

    public double getActualCost() {
        return actualCost;
    }

    public void setActualCost(double actualCost) {
        this.actualCost = actualCost;
    }

    public double getPlannedEffort() {
        return plannedEffort;
    }

    public void setPlannedEffort(double plannedEffort) {
        this.plannedEffort = plannedEffort;
    }

    public double getActualEffort() {
        return actualEffort;
    }

    public void setActualEffort(double actualEffort) {
        this.actualEffort = actualEffort;
    }

    public boolean isPlanned() {
        return isPlanned;
    }

    public void setPlanned(boolean planned) {
        isPlanned = planned;
    }

    /**
     * The accessors are named isIsdeleted and setIsdeleted after the field as spelled, unlike the
     * other flags, whose accessors drop the is prefix.
     */
    public boolean isIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(boolean isdeleted) {
        this.isdeleted = isdeleted;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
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

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getSprintId() {
        return sprintId;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }

    public String getSprintName() {
        return sprintName;
    }

    public void setSprintName(String sprintName) {
        this.sprintName = sprintName;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }
}
