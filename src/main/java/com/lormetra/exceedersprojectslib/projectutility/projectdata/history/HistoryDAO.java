/*
 * One history entry: who made a change and when, the column changed, the new value's name, a
 * descriptive title, three extra text fields and a profile picture string. Every one of these can
 * only be read through this class.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.history;

import java.io.Serializable;

public class HistoryDAO implements Serializable {

    private String changedByName;
    /**
     * changedDate is a String. No parsing or time-zone handling happens here.
     */
    private String changedDate;
    private String columnName;
    private String currentValueName;
    private String descriptiveTitle;
    /**
     * isExpaned is the only field with a setter, so it is the one value in this class that callers
     * can change after filling. It reads false until set.
     */
    private boolean isExpaned;
    private String otherInfoOne;
    private String otherInfoThree;
    private String otherInfoTwo;
    private String profilePicture;

    public String getChangedByName() {
        return changedByName;
    }

    public String getChangedDate() {
        return changedDate;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getCurrentValueName() {
        return currentValueName;
    }

    public String getDescriptiveTitle() {
        return descriptiveTitle;
    }

    public String getOtherInfoOne() {
        return otherInfoOne;
    }

    public String getOtherInfoThree() {
        return otherInfoThree;
    }

    public String getOtherInfoTwo() {
        return otherInfoTwo;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public boolean isExpaned() {
        return isExpaned;
    }

    public void setExpaned(boolean isExpaned) {
        this.isExpaned = isExpaned;
    }
}
