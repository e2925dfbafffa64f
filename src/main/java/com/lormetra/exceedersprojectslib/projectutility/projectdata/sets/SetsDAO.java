/*
 * Describes one set as read back: count, creator, creation date, default flag, title, description,
 * id, sort index and a user-action string. Most fields have getters but no setters, so they are
 * filled only by reflection, such as a deserializer. Only the title, description and user action
 * can be changed afterwards.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sets;

import java.io.Serializable;

public class SetsDAO implements Serializable {

    /**
     * Static, so it belongs to the class and is not part of an instance's serialized state. It is
     * public and not final, and its value is the class's simple name.
     */
    public static String BUNDLE_KEY = "SetsDAO";
    private int count;
    private String createdBy;
    private String createdOnDate;
    /**
     * Read through isDefault(); there is no setter, so it stays false unless filled by reflection.
     */
    private boolean isDefault;
    private String setDescription;
    private int setId;
    private String setTitle;
    private int sortIndex;
    private String userAction;

    public int getCount() {
        return count;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public String getSetDescription() {
        return setDescription;
    }

    public int getSetId() {
        return setId;
    }

    public String getSetTitle() {
        return setTitle;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getUserAction() {
        return userAction;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setSetDescription(String setDescription) {
        this.setDescription = setDescription;
    }

    public void setSetTitle(String setTitle) {
        this.setTitle = setTitle;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
