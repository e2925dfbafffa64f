/*
 * Filled only through setters and written out by Gson. Each field carries @Expose, so a Gson
 * instance limited to exposed fields still writes all six of them.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One changed field of an Opportunity Pro activity: its column, and its value before and after, by id and name.
 */
public class ChangedItem {
    @SerializedName("columnName")
    @Expose
    private String columnName;
    @SerializedName("descriptiveTitle")
    @Expose
    private String descriptiveTitle;
    /**
     * Each side of the change is given both as an id and as a readable name. Integer rather than
     * int lets an id stay null, and Gson by default leaves null fields out of its output.
     */
    @SerializedName("previousValueId")
    @Expose
    private Integer previousValueId;
    @SerializedName("previousValueName")
    @Expose
    private String previousValueName;
    @SerializedName("currentValueId")
    @Expose
    private Integer currentValueId;
    @SerializedName("currentValueName")
    @Expose
    private String currentValueName;

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setDescriptiveTitle(String descriptiveTitle) {
        this.descriptiveTitle = descriptiveTitle;
    }

    public void setPreviousValueId(Integer previousValueId) {
        this.previousValueId = previousValueId;
    }

    public void setPreviousValueName(String previousValueName) {
        this.previousValueName = previousValueName;
    }

    public void setCurrentValueId(Integer currentValueId) {
        this.currentValueId = currentValueId;
    }

    public void setCurrentValueName(String currentValueName) {
        this.currentValueName = currentValueName;
    }
}
