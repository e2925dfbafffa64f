/*
 * Holds one checklist item's values: item id, checklist id, title, due date, two extra info
 * strings, and owner id and name. Each value only goes in through a setter, and nothing in the
 * class reads it back. The due date is a plain string, so its format is up to the caller.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class GetCheckListItemListPost implements Serializable {

    private int clItemId;
    private int clid;
    private String dueDate;
    private String extraInfo1;
    private String extraInfo2;
    private int ownerId;
    private String ownerName;
    private String title;

    public void setClItemId(int clItemId) {
        this.clItemId = clItemId;
    }

    public void setClid(int clid) {
        this.clid = clid;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
