/*
 * Collects the settings for a new sprint: title, description, start and due dates, owner, parent
 * sprint, project, planned completion, review attendees text, and flags for recurring, release,
 * grouping board and title editing. Recurrence details are held by reference in a
 * CreateNewSprintRecurringObjectPostDAO. Only the title has a getter, so the other values are read
 * back only by reflection, such as a serializer.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class CreateNewSprintPostDAO extends BaseDAO {

    private String createdBy;
    private int createdById;
    private String createdOnDate;
    private String description;
    /**
     * Both dates are plain Strings, and no check makes the due date follow the start date.
     */
    private String dueDate;
    private boolean editTitleChecked;
    private boolean groupingBaord;
    private int ownerId;
    private int parentSprintId;
    /**
     * Not range-checked; any int is stored as given.
     */
    private int plannedCompletion;
    private int projectId;
    /**
     * Set independently of sprintRecurrenceOptions, so this class does not check whether options
     * are present when the flag is true.
     */
    private boolean recurring;
    private boolean release;
    private String reviewMeetingAttendees;
    private int sprintId;
    /**
     * The setter stores the reference without copying it, so later changes to the passed object
     * show up here. The field is null until set.
     */
    private CreateNewSprintRecurringObjectPostDAO sprintRecurrenceOptions;
    private String startDate;
    private String title;

    public String getTitle() {
        return title;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setEditTitleChecked(boolean editTitleChecked) {
        this.editTitleChecked = editTitleChecked;
    }

    public void setGroupingBaord(boolean groupingBaord) {
        this.groupingBaord = groupingBaord;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setParentSprintId(int parentSprintId) {
        this.parentSprintId = parentSprintId;
    }

    public void setPlannedCompletion(int plannedCompletion) {
        this.plannedCompletion = plannedCompletion;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public void setReviewMeetingAttendees(String reviewMeetingAttendees) {
        this.reviewMeetingAttendees = reviewMeetingAttendees;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }

    public void setSprintRecurrenceOptions(CreateNewSprintRecurringObjectPostDAO sprintRecurrenceOptions) {
        this.sprintRecurrenceOptions = sprintRecurrenceOptions;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
