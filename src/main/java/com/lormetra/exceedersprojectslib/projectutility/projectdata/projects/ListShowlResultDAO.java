/*
 * Serializable description of one list: its id, listName, listNameAr, description, an int
 * default-selection value and a user-checked flag. Every field is read-only here except the
 * checked flag.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ListShowlResultDAO implements Serializable {

    private boolean isUserChecked;
    private String listDescription;
    private int listId;
    private String listName;
    private String listNameAr;
    private int listSelectedByDefault;
    /**
     * userChecked is not touched by any method here; setUserChecked and isUserChecked both use
     * isUserChecked.
     */
    private boolean userChecked;

    public String getListDescription() {
        return listDescription;
    }

    public int getListId() {
        return listId;
    }

    public String getListName() {
        return listName;
    }

    public String getListNameAr() {
        return listNameAr;
    }

    public int getListSelectedByDefault() {
        return listSelectedByDefault;
    }

    public boolean isUserChecked() {
        return isUserChecked;
    }

    public void setUserChecked(boolean userChecked) {
        this.isUserChecked = userChecked;
    }
}
