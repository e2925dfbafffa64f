/*
 * Carries the data for closing one bug: the bug id, who closed it as a name and an id, the closing
 * date as a string, the closing status as text and an id, and a reason. Each field is set
 * separately, and no value is checked.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import java.io.Serializable;

public class CloseBugPOST implements Serializable {

    private int bugId;
    /**
     * closed has a setter but no getter, so code using this class can only write it, not read it
     * back.
     */
    private boolean closed;
    private String closedBy;
    private int closedById;
    /**
     * The date is a plain String, so whatever format the caller builds passes through unchanged.
     * Nothing here parses or checks it.
     */
    private String closedOnDate;
    private String closedStatus;
    private int closedStatusId;
    private String reasonToClose;

    public int getBugId() {
        return bugId;
    }

    public String getClosedBy() {
        return closedBy;
    }

    public int getClosedById() {
        return closedById;
    }

    public String getClosedOnDate() {
        return closedOnDate;
    }

    public String getClosedStatus() {
        return closedStatus;
    }

    public int getClosedStatusId() {
        return closedStatusId;
    }

    public String getReasonToClose() {
        return reasonToClose;
    }

    public void setBugId(int bugId) {
        this.bugId = bugId;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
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

    public void setReasonToClose(String reasonToClose) {
        this.reasonToClose = reasonToClose;
    }
}
