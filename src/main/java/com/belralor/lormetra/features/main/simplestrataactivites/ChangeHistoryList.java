/*
 * Every field has a setter and none has a getter, so this record is filled in code and then
 * written out as JSON under the serialized names. @Expose marks each field for a Gson instance set
 * to take only exposed fields. Without the mark, such an instance would leave the field out.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The change record that goes with an Opportunity Pro activity update: which entity changed, who changed it and
 * when, and the fields that changed.
 */
public class ChangeHistoryList {
    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("entityName")
    @Expose
    private String entityName;
    @SerializedName("stateChangedBy")
    @Expose
    private Integer stateChangedBy;
    @SerializedName("stateChangedByName")
    @Expose
    private String stateChangedByName;
    /**
     * Kept as a plain string and sent exactly as it is set.
     */
    @SerializedName("lastUpdatedDate")
    @Expose
    private String lastUpdatedDate;
    /**
     * One ChangedItem for each field that changed.
     */
    @SerializedName("changedItems")
    @Expose
    private List<ChangedItem> changedItems;

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setStateChangedBy(Integer stateChangedBy) {
        this.stateChangedBy = stateChangedBy;
    }

    public void setStateChangedByName(String stateChangedByName) {
        this.stateChangedByName = stateChangedByName;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setChangedItems(List<ChangedItem> changedItems) {
        this.changedItems = changedItems;
    }
}
