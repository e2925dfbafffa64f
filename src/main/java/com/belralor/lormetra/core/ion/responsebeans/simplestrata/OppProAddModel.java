/*
 * Collects every field of an activity for Gson to write as the add or save request body. Callers
 * fill it through setters only; no getter exists, so values leave the object only through
 * serialization. The fields cover call, meeting, task and e-mail details in one shape, and a
 * caller sets only those that apply. With Gson's default settings, anything left null is omitted
 * from the JSON rather than sent as null.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.belralor.lormetra.features.main.simplestrataactivites.ChangeHistoryList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lormetra.indicators.data.models.AttendeesInformation;

import java.util.List;

/**
 * An OpportunityPro activity (call, meeting, task) as it is added or saved.
 */
public class OppProAddModel {
    /**
     * Boxed so it can stay unset; the class itself does not decide whether a request creates or
     * updates, it only carries whatever id the caller sets.
     */
    @SerializedName("activityId")
    @Expose
    private Integer activityId;
    /**
     * activityType and action are free strings; no check here limits them to known values, so a
     * misspelled value reaches the server unchanged.
     */
    @SerializedName("activityType")
    @Expose
    private String activityType;
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * The associated entity is sent as an id plus a display name; the two are set separately and
     * nothing here keeps them in step.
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
     * Sent exactly as set; the class does not derive it from scheduleStart and scheduleEnd, so a
     * caller that changes one must update the others itself.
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
     * Schedule and date fields are plain strings, neither formatted nor parsed here, so their
     * format is whatever the caller passes.
     */
    @SerializedName("scheduleStart")
    @Expose
    private String scheduleStart;
    @SerializedName("scheduleEnd")
    @Expose
    private String scheduleEnd;
    /**
     * callDirection and priorityCode are numeric codes passed through unchanged; this class gives
     * no meaning to their values.
     */
    @SerializedName("callDirection")
    @Expose
    private Integer callDirection;
    /**
     * Each call party is an id plus a name, set separately, as with the associated entity.
     */
    @SerializedName("callFromId")
    @Expose
    private Integer callFromId;
    @SerializedName("callFromName")
    @Expose
    private String callFromName;
    @SerializedName("callToId")
    @Expose
    private Integer callToId;
    @SerializedName("callToName")
    @Expose
    private String callToName;
    @SerializedName("priorityCode")
    @Expose
    private Integer priorityCode;
    /**
     * Boolean fields are boxed, so three states are possible: true, false, or unset and left out.
     */
    @SerializedName("hasAttachment")
    @Expose
    private Boolean hasAttachment;
    /**
     * Written under the key isReminderUpdated; the four reminder fields are independent, and
     * nothing here clears the dates when the option changes.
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
    @SerializedName("meetingIsAllDayEvent")
    @Expose
    private Boolean meetingIsAllDayEvent;
    @SerializedName("emailCreatedBy")
    @Expose
    private String emailCreatedBy;
    @SerializedName("emailPreparedBy")
    @Expose
    private String emailPreparedBy;
    /**
     * The setter stores the caller's list itself, not a copy, so changes that the caller makes
     * before serialization still show in the written JSON.
     */
    @SerializedName("emailTo")
    @Expose
    private List<String> emailTo;
    /**
     * AttendeesInformation and ChangeHistoryList come from other packages and are written by Gson
     * as whatever those classes hold.
     */
    @SerializedName("attendeesInformation")
    @Expose
    private AttendeesInformation attendeesInformation;
    @SerializedName("changeHistoryList")
    @Expose
    private ChangeHistoryList changeHistoryList;
    /**
     * Audit fields give creator and updater each as an id and a name; only the creation side has a
     * date field here.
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

    /**
     * Each setter assigns its field with no validation, so passing null clears a value, which is
     * then omitted on write.
     */
    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAction(String action) {
        this.action = action;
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

    public void setScheduleStart(String scheduleStart) {
        this.scheduleStart = scheduleStart;
    }

    public void setScheduleEnd(String scheduleEnd) {
        this.scheduleEnd = scheduleEnd;
    }

    public void setCallDirection(Integer callDirection) {
        this.callDirection = callDirection;
    }

    public void setCallFromId(Integer callFromId) {
        this.callFromId = callFromId;
    }

    public void setCallFromName(String callFromName) {
        this.callFromName = callFromName;
    }

    public void setCallToId(Integer callToId) {
        this.callToId = callToId;
    }

    public void setCallToName(String callToName) {
        this.callToName = callToName;
    }

    public void setPriorityCode(Integer priorityCode) {
        this.priorityCode = priorityCode;
    }

    public void setHasAttachment(Boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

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

    public void setMeetingIsAllDayEvent(Boolean meetingIsAllDayEvent) {
        this.meetingIsAllDayEvent = meetingIsAllDayEvent;
    }

    public void setEmailCreatedBy(String emailCreatedBy) {
        this.emailCreatedBy = emailCreatedBy;
    }

    public void setEmailPreparedBy(String emailPreparedBy) {
        this.emailPreparedBy = emailPreparedBy;
    }

    public void setEmailTo(List<String> emailTo) {
        this.emailTo = emailTo;
    }

    public void setAttendeesInformation(AttendeesInformation attendeesInformation) {
        this.attendeesInformation = attendeesInformation;
    }

    public void setChangeHistoryList(ChangeHistoryList changeHistoryList) {
        this.changeHistoryList = changeHistoryList;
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
