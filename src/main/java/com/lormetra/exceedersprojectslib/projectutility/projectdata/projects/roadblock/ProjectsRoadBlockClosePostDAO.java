/*
 * Holds the data for closing a road block: its id, the new status code, who closed it by id and by
 * name, the closing date and the reason. Its fields match ProjectsRisksClosePostDAO, but the two
 * classes are unrelated types, so one cannot be passed where the other is expected.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

/**
 * <b>Purpose</b> : Data Access Object to store projects road block closed data.<br>
 */
public class ProjectsRoadBlockClosePostDAO extends BaseDAO{
    /**
     * Primitive ints default to 0, so a missing closer id and an id of 0 look the same here.
     */
    private int roadBlockId,roadBlockStatus,closedById;
    /**
     * The closing date stays a String with no parsing or format check; unset strings read null.
     */
    private String closedBy,closedOnDate,closureReason;
    /**
     * Resolves to "ProjectsRoadBlockClosePostDAO".
     */
    public static String BUNDLE_KEY = ProjectsRoadBlockClosePostDAO.class.getSimpleName();


    public int getRoadBlockId() {
        return roadBlockId;
    }

    public void setRoadBlockId(int roadBlockId) {
        this.roadBlockId = roadBlockId;
    }

    public int getRoadBlockStatus() {
        return roadBlockStatus;
    }

    public void setRoadBlockStatus(int roadBlockStatus) {
        this.roadBlockStatus = roadBlockStatus;
    }

    public int getClosedById() {
        return closedById;
    }

    public void setClosedById(int closedById) {
        this.closedById = closedById;
    }

    public String getClosedBy() {
        return closedBy;
    }

    public void setClosedBy(String closedBy) {
        this.closedBy = closedBy;
    }

    public String getClosedOnDate() {
        return closedOnDate;
    }

    public void setClosedOnDate(String closedOnDate) {
        this.closedOnDate = closedOnDate;
    }

    public String getClosureReason() {
        return closureReason;
    }

    public void setClosureReason(String closureReason) {
        this.closureReason = closureReason;
    }
}
