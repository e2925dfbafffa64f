/*
 * Builds the JSON body for one call-to-action. Callers fill it through setters only, and Gson
 * writes each field under its lowerCamel key. With no getters, the values leave the object only
 * through serialization.
 */
package com.lormetra.indicators.data.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An OpportunityPro call-to-action added to a new activity.
 */
public class OppProAddCallToActionModel {
    /**
     * Boxed types mean that any id left unset stays null and, under Gson's default settings, is
     * left out of the JSON rather than sent as 0.
     */
    @SerializedName("callToActionId")
    @Expose
    private Integer callToActionId;
    @SerializedName("callToActionTitle")
    @Expose
    private String callToActionTitle;
    /**
     * The entity's id and type are set by separate setters, and nothing here checks that they name
     * the same entity.
     */
    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("entityType")
    @Expose
    private String entityType;
    /**
     * Creator and updater are each an id and name pair whose halves are set separately, so callers
     * must keep the two halves consistent.
     */
    @SerializedName("createdById")
    @Expose
    private Integer createdById;
    @SerializedName("createdByName")
    @Expose
    private String createdByName;
    /**
     * Timestamps are plain strings, sent exactly as given, with no formatting or validation.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("updatedById")
    @Expose
    private Integer updatedById;
    @SerializedName("updatedByName")
    @Expose
    private String updatedByName;
    @SerializedName("updatedOn")
    @Expose
    private String updatedOn;

    public void setCallToActionId(Integer callToActionId) {
        this.callToActionId = callToActionId;
    }

    public void setCallToActionTitle(String callToActionTitle) {
        this.callToActionTitle = callToActionTitle;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setCreatedById(Integer createdById) {
        this.createdById = createdById;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setUpdatedById(Integer updatedById) {
        this.updatedById = updatedById;
    }

    public void setUpdatedByName(String updatedByName) {
        this.updatedByName = updatedByName;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
