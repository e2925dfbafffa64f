/*
 * Mutable holder for a bug status change. It gives a bug id and the new status both as text and as
 * a numeric id. The two status forms are set separately, and nothing here keeps them in agreement.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import java.io.Serializable;

public class ChangeStatusBugPOST implements Serializable {

    private int bugId;
    private String status;
    private int statusId;

    public int getBugId() {
        return bugId;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setBugId(int bugId) {
        this.bugId = bugId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
}
