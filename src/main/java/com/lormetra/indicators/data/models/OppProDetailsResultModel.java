/*
 * Carries one activity record as Gson maps it from the JSON keys named in @SerializedName, keeping
 * the raw strings as received. A few getters derive display values from those strings. The two
 * schedule getters parse scheduleStart and scheduleEnd into Date, and every call overwrites a
 * public field with the result. getDescription strips markup from description. getCallToName, when
 * activityType is "meeting", decodes callToName as attendee JSON into attendeesInformation and
 * returns a comma-joined list of names. The other accessors read and write fields unchanged, so
 * nulls pass straight through.
 */
package com.lormetra.indicators.data.models;

import com.lormetra.indicators.data.models.engagementpro.CustomerAttendeesList;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements Serializable, so any non-transient field type added here must also be serializable,
 * or Java serialization of the whole model fails.
 */
public class OppProDetailsResultModel implements Serializable {

    @Expose
    @SerializedName("activityId")
    private Integer activityId;

    @Expose
    @SerializedName("activityType")
    private String activityType;

    @Expose
    @SerializedName("associatedEntityId")
    private Integer associatedEntityId;

    @Expose
    @SerializedName("associatedEntityName")
    private String associatedEntityName;

    @Expose
    @SerializedName("associatedEntityTitle")
    private String associatedEntityTitle;

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName(value = "email")
    private String email;

    /**
     * Kept as the String received; nothing in this class parses it as a number, so callers must
     * convert it and handle non-numeric text themselves.
     */
    @Expose
    @SerializedName(value = "durationMinutes")
    private String durationMinutes;

    @Expose
    @SerializedName("ownerId")
    private Integer ownerId;

    @Expose
    @SerializedName("ownerName")
    private String ownerName;

    @Expose
    @SerializedName("scheduleStart")
    private String scheduleStart;

    @Expose
    @SerializedName("scheduleEnd")
    private String scheduleEnd;

    @Expose
    @SerializedName("callFromId")
    private Integer callFromId;

    @Expose
    @SerializedName("callFromName")
    private String callFromName;

    @Expose
    @SerializedName("callToId")
    private Integer callToId;

    /**
     * Public, unlike its neighbours, so code reading the field directly gets the raw value. For a
     * meeting that is still the undecoded attendee JSON that getCallToName turns into names.
     */
    @Expose
    @SerializedName("callToName")
    public String callToName;

    AttendeesInformation attendeesInformation;

    @Expose
    @SerializedName("completedOnDate")
    private String completedOnDate;

    @Expose
    @SerializedName("isCompleted")
    private Boolean isCompleted;

    @Expose
    @SerializedName("reminderSelectedOption")
    private String reminderSelectedOption;

    @Expose
    @SerializedName("callToActionId")
    private Integer callToActionId;

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    private Integer organizationId;

    @Expose
    @SerializedName("callToActionTitle")
    private String callToActionTitle;

    @Expose
    @SerializedName("isCancelled")
    private Boolean isCancelled;

    @Expose
    @SerializedName(value = "actualClosingDate")
    private String actualClosingDate;


    private Integer priorityCode;

    public Integer getPriorityCode() {
        return priorityCode;
    }

    public void setPriorityCode(Integer priorityCode) {
        this.priorityCode = priorityCode;
    }

    /**
     * Integer code kept as received; nothing in this class checks its range or maps its values.
     */
    @Expose
    @SerializedName("callDirection")
    private Integer callDirection;

    public String getDurationMinutes() {
        return durationMinutes;
    }

    public void setDurationMinutes(String durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getCallDirection() {
        return callDirection;
    }

    public void setCallDirection(Integer callDirection) {
        this.callDirection = callDirection;
    }

    public Integer getActivityId() {
        return activityId;
    }

    /**
     * Tries four patterns in turn, each only while the result is still null: the 'T'-separated
     * form without and then with milliseconds, then the space-separated form without and then with
     * milliseconds. Every parse failure is caught and skipped, including a null scheduleStart, so
     * the method returns null instead of throwing. No time zone is set on the formats, so the text
     * is read in the JVM's default zone.
     */
    public Date getObtainedOppProScheduleStartDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat third = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat mfourth = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Cleared first so that a result from an earlier call, or one stored by the setter, cannot
        // be returned when every pattern fails this time.
        obtainedOppProScheduleStartDate = null;
        try {
            obtainedOppProScheduleStartDate = format.parse(scheduleStart);
        } catch (Exception e) {
        }
        if (obtainedOppProScheduleStartDate == null) {
            try {
                obtainedOppProScheduleStartDate = f.parse(scheduleStart);
            } catch (Exception e2) {
            }
        }

        // If fails... try for the third time
        if (obtainedOppProScheduleStartDate == null) {
            try {
                obtainedOppProScheduleStartDate = third.parse(scheduleStart);
            } catch (Exception e) {
            }
        }

        // If fails... try for the fourth time
        if (obtainedOppProScheduleStartDate == null) {
            try {
                obtainedOppProScheduleStartDate = mfourth.parse(scheduleStart);
            } catch (Exception e) {
            }
        }
        return obtainedOppProScheduleStartDate;
    }

    /**
     * Writes the same field the getter recomputes, so the next getObtainedOppProScheduleStartDate
     * call replaces this value with one parsed from scheduleStart.
     */
    public void setObtainedOppProScheduleStartDate(Date obtainedOppProScheduleStartDate) {
        this.obtainedOppProScheduleStartDate = obtainedOppProScheduleStartDate;
    }

    /**
     * As with the start setter, the next getObtainedOppProScheduleEndDate call replaces this value
     * with one parsed from scheduleEnd.
     */
    public void setObtainedOppProScheduleEndDate(Date obtainedOppProScheduleEndDate) {
        this.obtainedOppProScheduleEndDate = obtainedOppProScheduleEndDate;
    }

    /**
     * Mirrors the start-date getter step for step on scheduleEnd. It uses the same four patterns
     * in the same order and the default time zone. It returns null on a null or unparseable string
     * and writes the result into obtainedOppProScheduleEndDate.
     */
    public Date getObtainedOppProScheduleEndDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat third = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat mfourth = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedOppProScheduleEndDate = null;
        try {
            obtainedOppProScheduleEndDate = format.parse(scheduleEnd);
        } catch (Exception e) {
        }
        if (obtainedOppProScheduleEndDate == null) {
            try {
                obtainedOppProScheduleEndDate = f.parse(scheduleEnd);
            } catch (Exception e2) {
            }
        }
        // If fails... try for the third time
        if (obtainedOppProScheduleEndDate == null) {
            try {
                obtainedOppProScheduleEndDate = third.parse(scheduleEnd);
            } catch (Exception e) {
            }
        }

        // If fails... try for the fourth time
        if (obtainedOppProScheduleEndDate == null) {
            try {
                obtainedOppProScheduleEndDate = mfourth.parse(scheduleEnd);
            } catch (Exception e) {
            }
        }
        return obtainedOppProScheduleEndDate;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public Integer getAssociatedEntityId() {
        return associatedEntityId;
    }

    public void setAssociatedEntityId(Integer associatedEntityId) {
        this.associatedEntityId = associatedEntityId;
    }

    public String getAssociatedEntityName() {
        return associatedEntityName;
    }

    public void setAssociatedEntityName(String associatedEntityName) {
        this.associatedEntityName = associatedEntityName;
    }

    public String getAssociatedEntityTitle() {
        return associatedEntityTitle;
    }

    public void setAssociatedEntityTitle(String associatedEntityTitle) {
        this.associatedEntityTitle = associatedEntityTitle;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Removes everything from '<' to the next '>' and the literal "&nbsp;". For example,
     * "<b>Hi</b>&nbsp;you" becomes "Hiyou". Other entities stay encoded. A null description throws
     * inside the try and comes back as null.
     */
    public String getDescription() {
        try {
            return description.replaceAll("\\<[^\\>]*\\>", "").replaceAll("&nbsp;", "");
        } catch (Exception e) {
            return description;
        }

    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getScheduleStart() {
        return scheduleStart;
    }

    public void setScheduleStart(String scheduleStart) {
        this.scheduleStart = scheduleStart;
    }

    public String getScheduleEnd() {
        return scheduleEnd;
    }

    public void setScheduleEnd(String scheduleEnd) {
        this.scheduleEnd = scheduleEnd;
    }

    public Integer getCallFromId() {
        return callFromId;
    }

    public void setCallFromId(Integer callFromId) {
        this.callFromId = callFromId;
    }

    public String getCallFromName() {
        return callFromName;
    }

    public void setCallFromName(String callFromName) {
        this.callFromName = callFromName;
    }

    public Integer getCallToId() {
        return callToId;
    }

    public void setCallToId(Integer callToId) {
        this.callToId = callToId;
    }

    public AttendeesInformation getAttendeesInformation() {
        return attendeesInformation;
    }

    public void setAttendeesInformation(AttendeesInformation attendeesInformation) {
        this.attendeesInformation = attendeesInformation;
    }

    /**
     * Returns callToName unchanged unless activityType is exactly "meeting" (case-sensitive). For
     * a meeting it joins trimmed customer names, then trimmed partner names, with ", ". For
     * example, customers " A " and "B" with partner "C" give "A, B, C". A null name adds nothing
     * but keeps its separators, so customers null then "B" give ", B". Missing or empty lists give
     * "". If decoding throws, the raw string comes back. If decoding yields null, as for a null
     * callToName, it falls through to the raw value.
     */
    public String getCallToName() {
        if ("meeting".equals(this.activityType)) {

            try {
                // For meetings the name holds the attendees as JSON
                attendeesInformation = new Gson().fromJson(callToName, AttendeesInformation.class);
                if (attendeesInformation != null) {
                    StringBuilder userName = new StringBuilder();
                    List<CustomerAttendeesList> customerAttendeesList = attendeesInformation.getCustomerAttendeesList();
                    if (customerAttendeesList != null && attendeesInformation.getCustomerAttendeesList().size() != 0) {
                        for (int i = 0; i < attendeesInformation.getCustomerAttendeesList().size(); i++) {

                            userName.append(attendeesInformation.getCustomerAttendeesList().get(i).getName() == null ? "" : attendeesInformation.getCustomerAttendeesList().get(i).getName().trim());
                            // Appends the separator after every name except the last one in this
                            // list.
                            if (i != attendeesInformation.getCustomerAttendeesList().size() - 1)
                                userName.append(", ");
                        }
                    }

                    // Adds a separator between the two groups only when both lists are non-empty,
                    // so a single empty group leaves no stray leading or trailing comma.
                    if (attendeesInformation.getCustomerAttendeesList() != null && attendeesInformation.getCustomerAttendeesList().size() != 0 && attendeesInformation.getPartnerAttendeesList() != null && attendeesInformation.getPartnerAttendeesList().size() != 0) {
                        userName.append(", ");
                    }

                    if (attendeesInformation.getPartnerAttendeesList() != null && attendeesInformation.getPartnerAttendeesList().size() != 0) {

                        for (int i = 0; i < attendeesInformation.getPartnerAttendeesList().size(); i++) {
                            userName.append(attendeesInformation.getPartnerAttendeesList().get(i).getName() == null ? "" : attendeesInformation.getPartnerAttendeesList().get(i).getName().trim());
                            if (i != attendeesInformation.getPartnerAttendeesList().size() - 1)
                                userName.append(", ");
                        }
                    }
                    return userName.toString();
                }
            } catch (Exception e) {
                return callToName;
            }

        }
        return callToName;
    }


    public void setCallToName(String callToName) {
        this.callToName = callToName;
    }

    public String getCompletedOnDate() {
        return completedOnDate;
    }

    public void setCompletedOnDate(String completedOnDate) {
        this.completedOnDate = completedOnDate;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public String getReminderSelectedOption() {
        return reminderSelectedOption;
    }

    public void setReminderSelectedOption(String reminderSelectedOption) {
        this.reminderSelectedOption = reminderSelectedOption;
    }

    public Integer getCallToActionId() {
        return callToActionId;
    }

    public void setCallToActionId(Integer callToActionId) {
        this.callToActionId = callToActionId;
    }

    public String getCallToActionTitle() {
        return callToActionTitle;
    }

    public void setCallToActionTitle(String callToActionTitle) {
        this.callToActionTitle = callToActionTitle;
    }

    public Boolean getIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(Boolean cancelled) {
        isCancelled = cancelled;
    }

    public String getActualClosingDate() {
        return actualClosingDate;
    }

    public void setActualClosingDate(String actualClosingDate) {
        this.actualClosingDate = actualClosingDate;
    }

    public Date obtainedDueDate;
    /**
     * Public caches written by the two schedule getters. Reading them directly gives whatever the
     * last getter or setter call left there, or null before any call.
     */
    public Date obtainedOppProScheduleStartDate;
    public Date obtainedOppProScheduleEndDate;

}
