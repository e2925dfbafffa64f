/*
 * Exposes one checklist item's id, title, due date, owner name and owner id through getters only,
 * so these values can only arrive by deserialization or reflection.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class PhasesChecklistItemsDAO implements Serializable {

    public static String BUNDLE_KEY = "PhasesChecklistItemsDAO";
    private int clItemId;
    private String dueDate;
    private String owner;
    /**
     * A boxed Integer, so getOwnerId may return null for an item with no owner id, and unboxing
     * that would throw.
     */
    private Integer ownerId;
    private String title;

    public int getClItemId() {
        return clItemId;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getOwner() {
        return owner;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public String getTitle() {
        return title;
    }
}
