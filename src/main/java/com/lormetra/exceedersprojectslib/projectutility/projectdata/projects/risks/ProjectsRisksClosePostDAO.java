/*
 * Holds the data for closing a risk: the item id, its new status code, who closed it by id and by
 * name, when, and why. Each member is a plain getter or setter over a private field with no
 * checks, so a value reads back exactly as it was set, and an unset int reads 0.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

/**
 * <b>Purpose</b> : Data Access Object to store projects risk closed data.<br>
 */
public class ProjectsRisksClosePostDAO extends BaseDAO{
    /**
     * These are primitive ints, so an id or status that was never set reads as 0, not null.
     */
    private int roadBlockId,roadBlockStatus,closedById;
    /**
     * The closing date is kept as a String; nothing here parses it or checks its format, and unset
     * strings read null.
     */
    private String closedBy,closedOnDate,closureReason;
    /**
     * Holds the simple class name, "ProjectsRisksClosePostDAO", worked out once when the class
     * loads.
     */
    public static String BUNDLE_KEY = ProjectsRisksClosePostDAO.class.getSimpleName();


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
