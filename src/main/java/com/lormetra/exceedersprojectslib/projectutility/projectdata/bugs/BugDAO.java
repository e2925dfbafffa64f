/*
 * One bug record that extends the ResponseDAO envelope, so a single object can carry both a
 * response code and bug data. It holds ids and titles, the titles of linked project items,
 * creator, assignee and initiator, close details, status, priority, tags and UI state flags.
 * bugDAOList lets one instance also hold other BugDAO records. Most data fields have only getters
 * and come from population. Close details, status, sprint, description and the UI flags also have
 * setters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import java.util.List;

public class BugDAO extends ResponseDAO {

    /**
     * A static string equal to the class name, shared by every instance.
     */
    public static String BUNDLE_KEY = "BugDAO";
    /**
     * Returned as stored; getAdditional returns null when the record arrived without it.
     */
    private BugAdditionalDAO additional;
    private String assignedTo;
    private int assignedToId;
    /**
     * The getter and setter pass this list by reference, so a caller's edits change this object's
     * list; it is null until set or populated.
     */
    private List<BugDAO> bugDAOList;
    /**
     * bugId and id are separate fields with no link between them; neither has a setter, so each
     * comes only from population and otherwise reads 0.
     */
    private int bugId;
    /**
     * bugTitle and title are separate read-only Strings, and this class never copies one into the
     * other.
     */
    private String bugTitle;
    /**
     * closedBy, closedById, closedOnDate and reasonToClose have setters but no getters, so they
     * cannot be read back through this class.
     */
    private String closedBy;
    private int closedById;
    private String closedOnDate;
    /**
     * closedStatus and closedStatusId are set independently, so callers that change one must also
     * set the other to keep them in agreement.
     */
    private String closedStatus;
    private int closedStatusId;
    private String createdBy;
    private int createdById;
    private String createdOnDate;
    private int deliverableId;
    private String deliverableTitle;
    private String description;
    private String extraInfo1;
    private int id;
    private String initiatedBy;
    private int initiatedById;
    /**
     * Starts false and is written only through setClosed; it is never derived from closedOnDate or
     * closedStatusId.
     */
    private boolean isClosed;
    /**
     * isExpanded, isFromMenu, isSelected and isSelectionAvailable each have a getter and a setter
     * that use that same field, and all start false.
     */
    private boolean isExpanded;
    private boolean isFromMenu;
    private boolean isSelected;
    private boolean isSelectionAvailable;
    /**
     * priority and priorityTitle are separate read-only Strings.
     */
    private String priority;
    private String priorityTitle;
    private int projectId;
    private String projectTitle;
    private String reasonToClose;
    private String relatesTo;
    /**
     * Of the linked-item ids, only sprintId has a setter; requirementId, deliverableId and
     * roadBlockId are read-only.
     */
    private int requirementId;
    private String requirementTitle;
    private int roadBlockId;
    /**
     * Both rolled-up values are Strings, so any arithmetic on them needs parsing by the caller.
     */
    private String rolledUpAE;
    private String rolledUpPE;
    private boolean selected;
    private boolean selectionAvailable;
    private int sprintId;
    private String sprintTitle;
    /**
     * status and statusId both have setters, and setting one leaves the other unchanged.
     */
    private String status;
    private int statusId;
    /**
     * Getter only: tags is null unless populated, and the returned list is this object's own.
     */
    private List<String> tags;
    private String title;
    private String type;
    /**
     * A single String, not a list, despite holding actions in the plural.
     */
    private String userActions;

    public BugAdditionalDAO getAdditional() {
        return additional;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public int getAssignedToId() {
        return assignedToId;
    }

    public List<BugDAO> getBugDAOList() {
        return bugDAOList;
    }

    public int getBugId() {
        return bugId;
    }

    public String getBugTitle() {
        return bugTitle;
    }

    public int getClosedStatusId() {
        return closedStatusId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public int getCreatedById() {
        return createdById;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public int getDeliverableId() {
        return deliverableId;
    }

    public String getDeliverableTitle() {
        return deliverableTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getExtraInfo1() {
        return extraInfo1;
    }

    public int getId() {
        return id;
    }

    public String getInitiatedBy() {
        return initiatedBy;
    }

    public int getInitiatedById() {
        return initiatedById;
    }

    public String getPriority() {
        return priority;
    }

    public String getPriorityTitle() {
        return priorityTitle;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public String getRelatesTo() {
        return relatesTo;
    }

    public int getRequirementId() {
        return requirementId;
    }

    public String getRequirementTitle() {
        return requirementTitle;
    }

    public int getRoadBlockId() {
        return roadBlockId;
    }

    public String getRolledUpAE() {
        return rolledUpAE;
    }

    public String getRolledUpPE() {
        return rolledUpPE;
    }

    public int getSprintId() {
        return sprintId;
    }

    public String getSprintTitle() {
        return sprintTitle;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserActions() {
        return userActions;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isFromMenu() {
        return isFromMenu;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSelectionAvailable() {
        return isSelectionAvailable;
    }

    public void setBugDAOList(List<BugDAO> bugDAOList) {
        this.bugDAOList = bugDAOList;
    }

    public void setClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    public void setClosedBy(String closedBy) {
        this.closedBy = closedBy;
    }

    public void setClosedById(int closedById) {
        this.closedById = closedById;
    }

    public void setClosedOnDate(String closedOnDate) {
        this.closedOnDate = closedOnDate;
    }

    public void setClosedStatus(String closedStatus) {
        this.closedStatus = closedStatus;
    }

    public void setClosedStatusId(int closedStatusId) {
        this.closedStatusId = closedStatusId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setFromMenu(boolean isFromMenu) {
        this.isFromMenu = isFromMenu;
    }

    public void setReasonToClose(String reasonToClose) {
        this.reasonToClose = reasonToClose;
    }

    /**
     * Writes isSelected, the field that isSelected() reads.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Writes isSelectionAvailable, the field that isSelectionAvailable() reads.
     */
    public void setSelectionAvailable(boolean selectionAvailable) {
        this.isSelectionAvailable = selectionAvailable;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }

    public void setSprintTitle(String sprintTitle) {
        this.sprintTitle = sprintTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setUserActions(String userActions) {
        this.userActions = userActions;
    }
}
