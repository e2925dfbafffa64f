/*
 * Builds the JSON body for one activity as it is added or saved. Callers fill it through setters,
 * and Gson writes each field under its lowerCamel key. With no getters, the values leave the
 * object only through serialization. Every field is boxed or a String, so any field left unset
 * stays null and, under Gson's default settings, is dropped from the body rather than sent as 0 or
 * false.
 */
package com.lormetra.indicators.data.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An OpportunityPro activity (call, meeting, task) as it is added or saved.
 */
public class OppProAddModel {
    /**
     * Left null, this key is absent from the body; the class itself makes no distinction between
     * adding and saving.
     */
    @SerializedName("activityId")
    @Expose
    private Integer activityId;
    @SerializedName("activityType")
    @Expose
    private String activityType;
    /**
     * The associated entity's id and name are set by separate setters, and nothing here checks
     * that they belong together.
     */
    @SerializedName("associatedEntityId")
    @Expose
    private Integer associatedEntityId;
    @SerializedName("associatedEntityName")
    @Expose
    private String associatedEntityName;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A whole number of minutes that is neither derived from scheduleEnd nor checked against it; a
     * 30-minute call is sent as 30 whatever end time is set.
     */
    @SerializedName("durationMinutes")
    @Expose
    private Integer durationMinutes;
    @SerializedName("ownerId")
    @Expose
    private Integer ownerId;
    @SerializedName("ownerName")
    @Expose
    private String ownerName;
    /**
     * Sent as the caller's string, unchanged, with no parsing or format check; the reminder dates
     * and createdDate below are handled the same way.
     */
    @SerializedName("scheduleEnd")
    @Expose
    private String scheduleEnd;
    @SerializedName("callFromId")
    @Expose
    private Integer callFromId;
    @SerializedName("callFromName")
    @Expose
    private String callFromName;
    /**
     * A numeric code that the class neither interprets nor range-checks.
     */
    @SerializedName("priorityCode")
    @Expose
    private Integer priorityCode;
    @SerializedName("hasAttachment")
    @Expose
    private Boolean hasAttachment;
    /**
     * The annotation fixes the key as "isReminderUpdated", so renaming the field or its setter
     * does not change the JSON.
     */
    @SerializedName("isReminderUpdated")
    @Expose
    private Boolean isReminderUpdated;
    @SerializedName("reminderSelectedOption")
    @Expose
    private String reminderSelectedOption;
    @SerializedName("reminderAddedDate")
    @Expose
    private String reminderAddedDate;
    @SerializedName("reminderSelectedDate")
    @Expose
    private String reminderSelectedDate;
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
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("updatedById")
    @Expose
    private Integer updatedById;
    @SerializedName("updatedByName")
    @Expose
    private String updatedByName;

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAssociatedEntityId(Integer associatedEntityId) {
        this.associatedEntityId = associatedEntityId;
    }

    public void setAssociatedEntityName(String associatedEntityName) {
        this.associatedEntityName = associatedEntityName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDurationMinutes(Integer durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setScheduleEnd(String scheduleEnd) {
        this.scheduleEnd = scheduleEnd;
    }

    public void setCallFromId(Integer callFromId) {
        this.callFromId = callFromId;
    }

    public void setCallFromName(String callFromName) {
        this.callFromName = callFromName;
    }

    public void setPriorityCode(Integer priorityCode) {
        this.priorityCode = priorityCode;
    }

    /**
     * A null argument drops "hasAttachment" from the body under default Gson settings, which is
     * not the same as sending false.
     */
    public void setHasAttachment(Boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    /**
     * As with hasAttachment, null omits the key, while false sends it explicitly.
     */
    public void setIsReminderUpdated(Boolean isReminderUpdated) {
        this.isReminderUpdated = isReminderUpdated;
    }

    public void setReminderSelectedOption(String reminderSelectedOption) {
        this.reminderSelectedOption = reminderSelectedOption;
    }

    public void setReminderAddedDate(String reminderAddedDate) {
        this.reminderAddedDate = reminderAddedDate;
    }

    public void setReminderSelectedDate(String reminderSelectedDate) {
        this.reminderSelectedDate = reminderSelectedDate;
    }

    public void setCreatedById(Integer createdById) {
        this.createdById = createdById;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setUpdatedById(Integer updatedById) {
        this.updatedById = updatedById;
    }

    public void setUpdatedByName(String updatedByName) {
        this.updatedByName = updatedByName;
    }
}
