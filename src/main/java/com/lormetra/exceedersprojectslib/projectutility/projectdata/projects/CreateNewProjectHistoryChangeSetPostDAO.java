/*
 * Describes one changed column in a project history entry: the column and its display title, the
 * value before and after the change as an id plus a name, and four free-form text slots. Instances
 * are collected in the changedItems list of CreateNewProjectHistoryPostDAO. It implements
 * Serializable so it can travel inside that list under Java serialization, and the static
 * BUNDLE_KEY is not part of the serialized state.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

public class CreateNewProjectHistoryChangeSetPostDAO extends BaseDAO implements Serializable {
    public static String BUNDLE_KEY = "CreateNewProjectHistoryChangeSetPostDAO";
    private String columnName;
    private String descriptiveTitle;
    /**
     * Each side of the change is a pair of an int id and a name. An unset id reads as 0, so it
     * can't be told apart from a real id of 0, and no setter keeps the id and the name in step.
     */
    private int previousValueId;
    private String previousValueName;
    private int currentValueId;
    private String currentValueName;
    /**
     * The four otherInfo strings get no fixed meaning in this class; they are stored and returned
     * as given and are null until set.
     */
    private String otherInfoOne;
    private String otherInfoTwo;
    private String otherInfoThree;
    private String otherInfoFour;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getDescriptiveTitle() {
        return descriptiveTitle;
    }

    public void setDescriptiveTitle(String descriptiveTitle) {
        this.descriptiveTitle = descriptiveTitle;
    }

    public int getPreviousValueId() {
        return previousValueId;
    }

    public void setPreviousValueId(int previousValueId) {
        this.previousValueId = previousValueId;
    }

    public String getPreviousValueName() {
        return previousValueName;
    }

    public void setPreviousValueName(String previousValueName) {
        this.previousValueName = previousValueName;
    }

    public int getCurrentValueId() {
        return currentValueId;
    }

    public void setCurrentValueId(int currentValueId) {
        this.currentValueId = currentValueId;
    }

    public String getCurrentValueName() {
        return currentValueName;
    }

    public void setCurrentValueName(String currentValueName) {
        this.currentValueName = currentValueName;
    }

    public String getOtherInfoOne() {
        return otherInfoOne;
    }

    public void setOtherInfoOne(String otherInfoOne) {
        this.otherInfoOne = otherInfoOne;
    }

    public String getOtherInfoTwo() {
        return otherInfoTwo;
    }

    public void setOtherInfoTwo(String otherInfoTwo) {
        this.otherInfoTwo = otherInfoTwo;
    }

    public String getOtherInfoThree() {
        return otherInfoThree;
    }

    public void setOtherInfoThree(String otherInfoThree) {
        this.otherInfoThree = otherInfoThree;
    }

    public String getOtherInfoFour() {
        return otherInfoFour;
    }

    public void setOtherInfoFour(String otherInfoFour) {
        this.otherInfoFour = otherInfoFour;
    }
}
