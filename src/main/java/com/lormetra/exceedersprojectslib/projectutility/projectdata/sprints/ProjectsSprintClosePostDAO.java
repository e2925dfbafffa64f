/*
 * Carries the data for closing a sprint: the sprint id, planned and actual completion figures, a
 * close status code, the id of whoever closed it, and the close date as a string. Every value is
 * stored exactly as the caller sets it.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class ProjectsSprintClosePostDAO extends BaseDAO {
    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "ProjectsSprintClosePostDAO";
    /**
     * Both completion figures are ints, so any fractional value must be rounded or cut off before
     * it is set.
     */
    private int plannedCompletion;
    private int actualCompletion;
    private int sprintId;
    /**
     * Unset int fields read as 0, so a status or closer id of 0 looks the same as one that was
     * never set.
     */
    private int closeStatus;
    private int closedById;
    /**
     * No date parsing happens here. The string's format is whatever the caller passes.
     */
    private String closedOnDate;

    public int getPlannedCompletion() {
        return plannedCompletion;
    }

    public int getActualCompletion() {
        return actualCompletion;
    }

    public int getSprintId() {
        return sprintId;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public int getClosedById() {
        return closedById;
    }

    public String getClosedOnDate() {
        return closedOnDate;
    }

    public void setPlannedCompletion(int plannedCompletion) {
        this.plannedCompletion = plannedCompletion;
    }

    public void setActualCompletion(int actualCompletion) {
        this.actualCompletion = actualCompletion;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    public void setClosedById(int closedById) {
        this.closedById = closedById;
    }

    public void setClosedOnDate(String closedOnDate) {
        this.closedOnDate = closedOnDate;
    }
}
