/*
 * Describes one sprint as read back, with dates, completion and contribution figures,
 * deliverables, signers, owner, status texts and flags. It can also act as a group: sprints holds
 * nested objects of this same class, with sprintGroupTitle and sprintCount alongside, so a list of
 * these objects can form a tree. Most fields have getters only and are filled by reflection, such
 * as a deserializer. Setters exist for position, the expanded, current-sprint and removal flags,
 * title, description, sprint status, user action, signers, children and sprint id.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import java.io.Serializable;
import java.util.List;

public class ProjectsSprintDAO implements Serializable {

    /**
     * Static and not final, with the class's simple name as its value; it is not written with an
     * instance's serialized state.
     */
    public static String BUNDLE_KEY = "ProjectsSprintDAO";
    /**
     * This field is a primitive double and defaults to 0.0. actualContribution is a boxed Double
     * whose getter can return null, and unboxing that null throws a NullPointerException.
     */
    private double actualCompletion;
    private Double actualContribution;
    private String closedByName;
    private String closedStatusText;
    private String createdByName;
    private String createdOnDate;
    private boolean currentSprint;
    private int customerSatisfaction;
    /**
     * Held as text, unlike the int deliverableCount, so callers must parse it before doing any
     * arithmetic with it.
     */
    private String deliverableCompleted;
    private int deliverableCount;
    /**
     * Returned by reference, and null unless it has been filled.
     */
    private List<MyDeliverablesDAO> deliverables;
    private String description;
    private String dueDate;
    /**
     * Separate from sprintId. Only sprintId has a setter, so id keeps whatever reflection filled
     * in, or 0.
     */
    private int id;
    private boolean isClosed;
    /**
     * Written by setCurrentSprint and read by isCurrentSprint().
     */
    private boolean isCurrentSprint;
    private boolean isDefault;
    private boolean isEditTitleChecked;
    private boolean isExpanded;
    private boolean isProjectPlatformEnabled;
    private boolean isProjectStageEnabled;
    private boolean isRelease;
    private boolean isRemoveCurrrentSprintFromList;
    private String lastSignedBy;
    private String lastSignedDate;
    private int ownerId;
    private String ownerName;
    private int plannedCompletion;
    private double plannedContribution;
    /**
     * Settable so a caller can renumber entries after loading. No check keeps positions unique.
     */
    private int position;
    private int projectId;
    private String projectName;
    /**
     * Holds user ids. It is stored and returned by reference and is null until set.
     */
    private List<Integer> signedByUsers;
    private int sprintCount;
    private String sprintGroupTitle;
    private int sprintId;
    /**
     * Separate from status, which has only a getter, so setting one never changes the other.
     */
    private String sprintStatus;
    /**
     * Its type is this same class, so groups can nest to any depth. The list is null when no
     * children were filled.
     */
    private List<ProjectsSprintDAO> sprints;
    private String startDate;
    private String status;
    private String title;
    private String userAction;

    public double getActualCompletion() {
        return actualCompletion;
    }

    public Double getActualContribution() {
        return actualContribution;
    }

    public String getClosedByName() {
        return closedByName;
    }

    public String getClosedStatusText() {
        return closedStatusText;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public int getCustomerSatisfaction() {
        return customerSatisfaction;
    }

    public String getDeliverableCompleted() {
        return deliverableCompleted;
    }

    public int getDeliverableCount() {
        return deliverableCount;
    }

    public List<MyDeliverablesDAO> getDeliverables() {
        return deliverables;
    }

    public String getDescription() {
        return description;
    }

    public String getDueDate() {
        return dueDate;
    }

    public int getId() {
        return id;
    }

    public String getLastSignedBy() {
        return lastSignedBy;
    }

    public String getLastSignedDate() {
        return lastSignedDate;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getPlannedCompletion() {
        return plannedCompletion;
    }

    public double getPlannedContribution() {
        return plannedContribution;
    }

    public int getPosition() {
        return position;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public List<Integer> getSignedByUsers() {
        return signedByUsers;
    }

    public int getSprintCount() {
        return sprintCount;
    }

    public String getSprintGroupTitle() {
        return sprintGroupTitle;
    }

    public int getSprintId() {
        return sprintId;
    }

    public String getSprintStatus() {
        return sprintStatus;
    }

    public List<ProjectsSprintDAO> getSprints() {
        return sprints;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAction() {
        return userAction;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public boolean isCurrentSprint() {
        return isCurrentSprint;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isEditTitleChecked() {
        return isEditTitleChecked;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isProjectPlatformEnabled() {
        return isProjectPlatformEnabled;
    }

    public boolean isProjectStageEnabled() {
        return isProjectStageEnabled;
    }

    public boolean isRelease() {
        return isRelease;
    }

    public boolean isRemoveCurrrentSprintFromList() {
        return isRemoveCurrrentSprintFromList;
    }

    /**
     * Stores into isCurrentSprint, the field that isCurrentSprint() returns.
     */
    public void setCurrentSprint(boolean currentSprint) {
        this.isCurrentSprint = currentSprint;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRemoveCurrrentSprintFromList(boolean isRemoveCurrrentSprintFromList) {
        this.isRemoveCurrrentSprintFromList = isRemoveCurrrentSprintFromList;
    }

    public void setSignedByUsers(List<Integer> signedByUsers) {
        this.signedByUsers = signedByUsers;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }

    public void setSprintStatus(String sprintStatus) {
        this.sprintStatus = sprintStatus;
    }

    /**
     * Stores the list by reference, so getSprints returns the same list object.
     */
    public void setSprints(List<ProjectsSprintDAO> sprints) {
        this.sprints = sprints;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
