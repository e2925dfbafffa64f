/*
 * Holds one row of a grouped list, filled by Gson from server JSON or built in code as a group
 * header through the eight-argument constructor. Most members are plain accessors. The logic sits
 * in the getters that turn stored strings into display values. getUnit, getTitle and
 * getDescription try to read their string as a MultiLingualName JSON object and fall back to the
 * raw text, while the date getters parse server timestamps by trying four patterns in turn.
 * Several date getters also keep their last result in fields that getProScheduleEndDate and
 * toString read, so those only see what the last parse produced.
 */
package com.lormetra.indicators.data.models;

import com.lormetra.indicators.data.models.responses.IndicatorTagInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GroupList implements Serializable {
    public KeyResult keyResult;
    KeyPoint keyPoint;
    private boolean isMeasureRow;
    @Expose
    @SerializedName("SharedStats")
    private SharedStats sharedStats = null;
    /**
     * Either capitalisation of the key fills this field; if a payload carries both, Gson keeps the
     * one it reads last.
     */
    @Expose
    @SerializedName(value = "UserOwner",
            alternate = "userOwner")
    private UserOwner userOwner;
    public boolean isForUserContainer;
    @Expose
    @SerializedName("EstimatedValue")
    private Integer estimatedValue;
    @SerializedName("Sources")
    private List<SourceSystem> sourcesList;

    /**
     * Named values for an assignee status code; nothing in this class compares them against
     * getAssigneeStatus itself.
     */
    public static final int ASSIGNEE_STATUS_ACCEPTED = 1;
    public static final int ASSIGNEE_STATUS_DECLINED = 2;


    /**
     * The header constructor never writes type, so header rows report the primitive default 0
     * here.
     */
    public int getType() {
        return type;
    }

    @SerializedName("ESP_RequestId")
    private Integer espRequestId;
    @SerializedName("ESP_RequestName")
    private String espRequestName;
    @SerializedName("ESP_RequestNumber")
    private String espRequestNumber;
    @SerializedName("EpmInfo")
    private EpmInfo epmInfo;
    private Integer MaxClaims;
    private Integer TotalClaims;
    @Expose
    @SerializedName("durationMinutes")
    private String durationMinutes;
    private Integer SubType;
    private String OppProStatus;
    private String OppProActivityType;
    @SerializedName("OppProScheduleStartDate")
    private String oppProScheduleStartDate;
    /**
     * Filled from OppProScheduleEndDate or EndDate, or by the header constructor;
     * getObtainedOppProScheduleEndDate parses it on demand.
     */
    @SerializedName(value = "OppProScheduleEndDate",
            alternate = "EndDate")
    private String serverEndDate;
    /**
     * The initializer runs in the no-argument constructor, so getAllowedActions starts out
     * non-null until JSON or setAllowedActions replaces the list.
     */
    private List<AllowedAction> allowedActions = new ArrayList<>();
    @Expose
    @SerializedName("AppType")
    private int appType;
    @Expose
    @SerializedName("Unit")
    private String Unit;
    @SerializedName("IsSigned")
    public boolean isSigned;
    @SerializedName("HasLoggedInUserSign")
    public boolean hasLoggedInUserSign;
    @SerializedName("CanLoggedInUserRevise")
    public boolean canLoggedInUserRevise;
    @SerializedName("IsCutOffLocked")
    public boolean isCutOffLocked;
    @SerializedName("IsBoardOwner")
    public boolean isBoardOwner;

    public boolean isFromPrimaryOrganization() {
        return IsFromPrimaryOrganization;
    }

    @Expose
    @SerializedName("ActualValue")
    private BigDecimal actualValue;
    @Expose
    @SerializedName("Type")
    private int type;
    @SerializedName("isLocked")
    private boolean isLocked;
    @Expose
    @SerializedName("EffortSum")
    private Integer EffortSum;
    private Integer EffortInHour;
    private Integer EffortInMinute;

    /**
     * Returns whatever the last getObtainedOppProScheduleEndDate call stored, without parsing; it
     * stays null until that method has run, and it does not follow later changes to serverEndDate
     * until that method runs again.
     */
    public Date getProScheduleEndDate() {
        return obtainedOppProScheduleEndDate;
    }

    private boolean isExpanded;
    /**
     * Raw cut-off timestamp text; getCutOffDueDate parses it afresh on every call.
     */
    private String CutOffDate;

    public GroupList() {
    }

    /**
     * Builds a header row in code rather than from JSON. The type argument is written to id, and
     * the two date strings are the ones the schedule start and end date getters later parse.
     */
    public GroupList(String groupName, int groupCount, boolean isGroupHeader, boolean isExpanded, Integer type, String serverStartDate, String serverEndDate, Integer subType) {
        this.groupName = groupName;
        this.groupCount = groupCount;
        this.isGroupHeader = isGroupHeader;
        this.isExpanded = isExpanded;
        this.id = type;
        this.oppProScheduleStartDate = serverStartDate;
        this.serverEndDate = serverEndDate;
        this.SubType = subType;
    }

    public Integer getCollaborationBoardOwnerId() {
        return collaborationBoardOwnerId;
    }

    public boolean isMonitoredBy() {
        return IsMonitoredBy;
    }

    public boolean isImportant() {
        return IsImportant;
    }

    public void setImportant(boolean important) {
        IsImportant = important;
    }

    public Integer getEstimatedValue() {
        return estimatedValue;
    }

    /**
     * Returns the display unit: a stored multilingual JSON value is reduced to one string, plain
     * text is kept as is, and either result is cut to 15 characters.
     */
    public String getUnit() {
        String unit;
        try {
            // Copies the key result's unit into Unit, so later calls and toString see it. A null
            // keyResult throws here, and the catch leaves unit equal to Unit, which is still null.
            if (Unit == null) {
                Unit = getKeyResult().getUnit();
            }
            unit = Unit;
            // A plain-text unit such as kg is not a JSON object, so Gson throws and the catch
            // keeps the raw string; a null Unit makes fromJson return null and unit stays null.
            Gson gsonSerializer = new Gson();
            MultiLingualName multilingual = gsonSerializer.fromJson(unit, MultiLingualName.class);
            // The reduced value is used only when the parsed object has an en entry; otherwise the
            // stored text is returned unchanged.
            if (multilingual != null && multilingual.getEn() != null) {
                unit = multilingual.getValue();
            }
        } catch (Exception e) {
            unit = Unit;
        }
        // units are shown at most 15 characters long
        if (unit != null && unit.length() > 15) {
            // For example, Kilograms per hour has 18 characters and comes back as Kilograms per h.
            unit = unit.substring(0, 15);
        }
        return unit;
    }

    public KeyResult getKeyResult() {
        return keyResult;
    }

    public void setKeyResult(KeyResult keyResult) {
        this.keyResult = keyResult;
    }

    public KeyPoint getKeyPoint() {
        return keyPoint;
    }

    public void setKeyPoint(KeyPoint keyPoint) {
        this.keyPoint = keyPoint;
    }

    public boolean isMeasureRow() {
        return isMeasureRow;
    }

    public void setMeasureRow(boolean measureRow) {
        isMeasureRow = measureRow;
    }

    public boolean isForUserContainer() {
        return isForUserContainer;
    }

    public UserOwner getUserOwner() {
        return userOwner;
    }

    public void setForUserContainer(boolean forUserContainer) {
        isForUserContainer = forUserContainer;
    }

    public SharedStats getSharedStats() {
        return sharedStats;
    }

    public void setSharedStats(SharedStats sharedStats) {
        this.sharedStats = sharedStats;
    }

    public Integer getEspRequestId() {
        return espRequestId;
    }

    public void setEspRequestId(Integer espRequestId) {
        this.espRequestId = espRequestId;
    }

    public String getEspRequestName() {
        return espRequestName;
    }

    public void setEspRequestName(String espRequestName) {
        this.espRequestName = espRequestName;
    }

    public String getNote() {
        return note;
    }

    public String getEspRequestNumber() {
        return espRequestNumber;
    }

    public void setEspRequestNumber(String espRequestNumber) {
        this.espRequestNumber = espRequestNumber;
    }

    public EpmInfo getEpmInfo() {
        return epmInfo;
    }

    public void setEpmInfo(EpmInfo epmInfo) {
        this.epmInfo = epmInfo;
    }

    public Integer getMaxClaims() {
        return MaxClaims;
    }

    public void setMaxClaims(Integer maxClaims) {
        MaxClaims = maxClaims;
    }

    public Integer getTotalClaims() {
        return TotalClaims;
    }

    public void setTotalClaims(Integer totalClaims) {
        TotalClaims = totalClaims;
    }

    public String getDurationMinutes() {
        return durationMinutes;
    }

    public void setDurationMinutes(String durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public Integer getSubType() {
        return SubType;
    }

    public void setSubType(Integer subType) {
        SubType = subType;
    }

    public String getOppProStatus() {
        return OppProStatus;
    }

    public void setOppProStatus(String oppProStatus) {
        OppProStatus = oppProStatus;
    }

    public String getOppProActivityType() {
        return OppProActivityType;
    }

    public void setOppProActivityType(String oppProActivityType) {
        OppProActivityType = oppProActivityType;
    }

    public void setOppProScheduleStartDate(String oppProScheduleStartDate) {
        this.oppProScheduleStartDate = oppProScheduleStartDate;
    }

    public void setServerEndDate(String serverEndDate) {
        this.serverEndDate = serverEndDate;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this row.
     */
    public List<AllowedAction> getAllowedActions() {
        return allowedActions;
    }

    public void setAllowedActions(List<AllowedAction> allowedActions) {
        this.allowedActions = allowedActions;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public Integer getEffortSum() {
        return EffortSum;
    }

    public void setEffortSum(Integer effortSum) {
        EffortSum = effortSum;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public String getActivityStartDate() {
        return ActivityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        ActivityStartDate = activityStartDate;
    }

    public String getCutOffDate() {
        return CutOffDate;
    }

    public void setCutOffDate(String cutOffDate) {
        CutOffDate = cutOffDate;
    }


    @SerializedName("Note")
    private String note;
    /**
     * Each one holds the result of the last parse by its matching getter. Each getter resets its
     * field to null before parsing, so a failed parse never leaves an older value behind. toString
     * prints all four as they stand.
     */
    private Date obtainedDueDateCutOff, obtainedDueDate, obtainedOppProScheduleEndDate, obtainedOppProScheduleStartDate;

    /**
     * Parses CutOffDate with four patterns in turn and returns the first success, or null when
     * none matches or the field is null.
     */
    public Date getCutOffDueDate() {

        // This guard is required because only ParseException is caught below, and
        // SimpleDateFormat.parse throws NullPointerException on null input.
        if (CutOffDate == null) {
            return null;
        }

        // New formatters are made on each call because SimpleDateFormat keeps mutable state and is
        // not safe to share between threads. No time zone is set, so the text is read in the JVM
        // default zone.
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat serverFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        obtainedDueDateCutOff = null;

        try {
            // parse(String) needs only a leading match, so a value with a T separator and
            // fractional seconds succeeds here and the fraction is ignored; the space-separated
            // patterns are tried only when this one fails.
            obtainedDueDateCutOff = serverFormat.parse(CutOffDate);
        } catch (ParseException e) {
            // Every failed pattern prints a stack trace, so a value in the space-separated form
            // logs two traces before the third pattern accepts it.
            e.printStackTrace();
        }

        // Each later attempt runs only while no earlier pattern has produced a date.
        if (obtainedDueDateCutOff == null) {
            try {
                obtainedDueDateCutOff = serverFormat2.parse(CutOffDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (obtainedDueDateCutOff == null) {
            try {
                obtainedDueDateCutOff = serverFormat3.parse(CutOffDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (obtainedDueDateCutOff == null) {
            try {
                obtainedDueDateCutOff = serverFormat4.parse(CutOffDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return obtainedDueDateCutOff;
    }

    private boolean IsShared;

    public boolean isShared() {
        return IsShared;
    }

    public void setShared(boolean shared) {
        IsShared = shared;
    }

    public String getServerEndDate() {
        return serverEndDate;
    }

    /**
     * Setting null here makes the next getUnit copy the key result's unit into Unit again.
     */
    public void setUnit(String unit) {
        Unit = unit;
    }

    public Integer getEffortInHour() {
        return EffortInHour;
    }

    public void setEffortInHour(Integer effortInHour) {
        EffortInHour = effortInHour;
    }

    /**
     * Reads EffortInMinute, whose default JSON key is the singular field name, not the plural used
     * by this accessor.
     */
    public Integer getEffortInMinutes() {
        return EffortInMinute;
    }

    public void setEffortInMinutes(Integer effortInMinutes) {
        EffortInMinute = effortInMinutes;
    }

    /**
     * Only the header constructor sets this, apart from a JSON key spelled isGroupHeader, since
     * there is no setter; rows built with the no-argument constructor stay non-headers.
     */
    private boolean isGroupHeader = false;
    @Expose
    @SerializedName(value = "GroupName",
            alternate = "Name")
    private String groupName;
    /**
     * Filled from GroupCount, Count or MeasureCount, whichever the payload uses; when several
     * appear, the last one read wins.
     */
    @Expose
    @SerializedName(value = "GroupCount",
            alternate = {"Count", "MeasureCount"})
    private Integer groupCount;
    @Expose
    @SerializedName("Id")
    private Integer id;
    /**
     * Read from the StartDate key; toString prints it under the label serverStartDate, and
     * getObtainedActivityStartDate parses it.
     */
    @SerializedName(value = "StartDate")
    private String ActivityStartDate;

    public boolean isGroupHeader() {
        return isGroupHeader;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(Integer groupCount) {
        this.groupCount = groupCount;
    }

    public Integer getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(Integer ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id){
        this.id = id;
    }

    /**
     * A title may arrive as a JSON object of translations or as plain text. A parsed object yields
     * its getValue result; a null title makes Gson return null, so the raw field (null) comes
     * back; text that is not a JSON object makes Gson throw, and the raw text is returned.
     */
    public String getTitle() {
        try {
            String title = this.title;
            Gson gsonSerializer = new Gson();
            MultiLingualName multilingual = gsonSerializer.fromJson(title, MultiLingualName.class);

            if (multilingual != null) {
                return multilingual.getValue();
            } else {
                return this.title;
            }
        } catch (Exception e) {
            return this.title;
        }
    }

    public Integer getScoreNew() {
        return ScoreNew;
    }

    public void setScoreNew(Integer scoreNew) {
        ScoreNew = scoreNew;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Uses the same fallbacks as getTitle, but a parsed object yields getEn rather than getValue,
     * so the result comes from the en entry.
     */
    public String getDescription() {
        try {
            String description = this.description;
            Gson gsonSerializer = new Gson();
            MultiLingualName multilingual = gsonSerializer.fromJson(description, MultiLingualName.class);

            if (multilingual != null) {
                return multilingual.getEn();
            } else {
                return this.description;
            }
        } catch (Exception e) {
            return this.description;
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(BigDecimal targetValue) {
        this.targetValue = targetValue;
    }

    public BigDecimal getActualValue() {
        return actualValue;
    }

    public void setActualValue(BigDecimal actualValue) {
        this.actualValue = actualValue;
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(CreatedBy createdBy) {
        this.createdBy = createdBy;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * Uses the same four-pattern parse as getCutOffDueDate, but every Exception is swallowed
     * without logging, so a null serverEndDate makes each attempt throw NullPointerException and
     * the method returns null. The result also replaces the value getProScheduleEndDate returns.
     */
    public Date getObtainedOppProScheduleEndDate() {
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat serverFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedOppProScheduleEndDate = null;
        try {
            obtainedOppProScheduleEndDate = serverFormat.parse(serverEndDate);
        } catch (Exception e) {
        }

        if (obtainedOppProScheduleEndDate == null) {
            try {
                obtainedOppProScheduleEndDate = serverFormat2.parse(serverEndDate);
            } catch (Exception e) {
            }
        }

        if (obtainedOppProScheduleEndDate == null) {
            try {
                obtainedOppProScheduleEndDate = serverFormat3.parse(serverEndDate);
            } catch (Exception e) {
            }
        }

        if (obtainedOppProScheduleEndDate == null) {
            try {
                obtainedOppProScheduleEndDate = serverFormat4.parse(serverEndDate);
            } catch (Exception e) {
            }
        }

        return obtainedOppProScheduleEndDate;
    }

    /**
     * Parses oppProScheduleStartDate the same silent way and stores the result in
     * obtainedOppProScheduleStartDate, which only toString reads.
     */
    public Date getObtainedOppProScheduleStartDate() {
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat serverFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedOppProScheduleStartDate = null;
        try {
            obtainedOppProScheduleStartDate = serverFormat.parse(oppProScheduleStartDate);
        } catch (Exception e) {
        }

        if (obtainedOppProScheduleStartDate == null) {
            try {
                obtainedOppProScheduleStartDate = serverFormat2.parse(oppProScheduleStartDate);
            } catch (Exception e) {
            }
        }

        if (obtainedOppProScheduleStartDate == null) {
            try {
                obtainedOppProScheduleStartDate = serverFormat3.parse(oppProScheduleStartDate);
            } catch (Exception e) {
            }
        }

        if (obtainedOppProScheduleStartDate == null) {
            try {
                obtainedOppProScheduleStartDate = serverFormat4.parse(oppProScheduleStartDate);
            } catch (Exception e) {
            }
        }

        return obtainedOppProScheduleStartDate;
    }

    /**
     * Parses ActivityStartDate the same way but keeps the result in a local, so no field is
     * updated and toString is unaffected.
     */
    public Date getObtainedActivityStartDate() {
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat serverFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        Date obtainedActivityStartDate = null;

        try {
            obtainedActivityStartDate = serverFormat.parse(ActivityStartDate);
        } catch (Exception e) {
        }

        if (obtainedActivityStartDate == null) {
            try {
                obtainedActivityStartDate = serverFormat2.parse(ActivityStartDate);
            } catch (Exception e) {
            }
        }

        if (obtainedActivityStartDate == null) {
            try {
                obtainedActivityStartDate = serverFormat3.parse(ActivityStartDate);
            } catch (Exception e) {
            }
        }

        if (obtainedActivityStartDate == null) {
            try {
                obtainedActivityStartDate = serverFormat4.parse(ActivityStartDate);
            } catch (Exception e) {
            }
        }

        return obtainedActivityStartDate;
    }

    /**
     * Parses dueDate and stores the result in obtainedDueDate for toString; getServerDueDate
     * returns the unparsed string.
     */
    public Date getDueDate() {
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat serverFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedDueDate = null;

        try {
            obtainedDueDate = serverFormat.parse(dueDate);
        } catch (Exception e) {
        }

        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = serverFormat2.parse(dueDate);
            } catch (Exception e) {
            }
        }

        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = serverFormat3.parse(dueDate);
            } catch (Exception e) {
            }
        }

        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = serverFormat4.parse(dueDate);
            } catch (Exception e) {
            }
        }

        return obtainedDueDate;
    }

    /**
     * The local completedDate shadows the String field of the same name, which is why the field is
     * always read as this.completedDate below.
     */
    public Date getCompletedDate() {
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat serverFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat serverFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        Date completedDate = null;

        try {
            completedDate = serverFormat.parse(this.completedDate);
        } catch (Exception e) {
        }

        if (completedDate == null) {
            try {
                completedDate = serverFormat2.parse(this.completedDate);
            } catch (Exception e) {
            }
        }

        if (completedDate == null) {
            try {
                completedDate = serverFormat3.parse(this.completedDate);
            } catch (Exception e) {
            }
        }

        if (completedDate == null) {
            try {
                completedDate = serverFormat4.parse(this.completedDate);
            } catch (Exception e) {
            }
        }

        return completedDate;
    }

    /**
     * Stores raw text only; the parsed Date appears on the next getDueDate call.
     */
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getServerDueDate() {
        return dueDate;
    }

    @SerializedName("IsApproved")
    private boolean IsApproved;

    public Integer getParentBoardId() {
        return parentBoardId;
    }

    public void setParentBoardId(Integer parentBoardId) {
        this.parentBoardId = parentBoardId;
    }

    public String getParentBoardName() {
        return parentBoardName;
    }

    public void setParentBoardName(String parentBoardName) {
        this.parentBoardName = parentBoardName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    private boolean IsRejected;

    public boolean isRejected() {
        return IsRejected;
    }

    public void setRejected(boolean rejected) {
        IsRejected = rejected;
    }

    @SerializedName("IsAccepted")
    private boolean IsAccepted;

    public boolean isApproved() {
        return IsApproved;
    }

    public void setApproved(boolean approved) {
        IsApproved = approved;
    }

    public boolean isAccepted() {
        return IsAccepted;
    }

    public void setAccepted(boolean accepted) {
        IsAccepted = accepted;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    /**
     * Filled from TacticTitle or Title; getTitle turns the stored text into the display title.
     */
    @Expose
    @SerializedName(value = "TacticTitle",
            alternate = "Title")
    private String title;
    @Expose
    @SerializedName("ParentBoardId")
    private Integer parentBoardId;
    @Expose
    @SerializedName("ParentBoardName")
    private String parentBoardName;
    @Expose
    @SerializedName(value = "Status",
            alternate = "status")
    private Integer status;
    /**
     * Public, so callers can set it directly as well as through JSON; getCompletedDate parses it
     * on each call.
     */
    @Expose
    @SerializedName("CompletedDate")
    public String completedDate;

    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Filled from TargetValue or Value; BigDecimal keeps the JSON number's decimal digits as sent.
     */
    @Expose
    @SerializedName(value = "TargetValue",
            alternate = "Value")
    private BigDecimal targetValue;

    /**
     * Public like completedDate; setDueDate writes the same field.
     */
    @Expose
    @SerializedName("DueDate")
    public String dueDate;
    @Expose
    @SerializedName("CreatedBy_UserId")
    private Integer createdByUserId;
    @Expose
    @SerializedName("Owner_UserId")
    private Integer ownerUserId;
    @Expose
    @SerializedName("CreatedBy")
    private CreatedBy createdBy;
    @Expose
    @SerializedName("Score")
    private Integer score;
    @Expose
    @SerializedName("ScoreNew")
    private Integer ScoreNew;
    /**
     * Boxed Integer, so a payload without this key leaves null here rather than the 0 a primitive
     * would hold.
     */
    @SerializedName("AssignorStatus")
    private Integer AssignorStatus;
    @SerializedName("AssigneeStatus")
    private Integer AssigneeStatus;
    private boolean IsReassigned;
    @Expose
    @SerializedName("IsImportant")
    private boolean IsImportant;
    @Expose
    @SerializedName("DueTargetValue")
    private BigDecimal DueTargetValue;

    public void setUserOwner(UserOwner userOwner) {
        this.userOwner = userOwner;
    }

    /**
     * The field shares its type's name. Inside this class a bare AssignedBy in an expression means
     * the field, which is why the getter and setter can use it unqualified.
     */
    @Expose
    @SerializedName(value = "AssignedBy",
            alternate = "assignedBy")
    private AssignedBy AssignedBy;

    public Integer getAssignorStatus() {
        return AssignorStatus;
    }

    public void setAssignorStatus(Integer assignorStatus) {
        AssignorStatus = assignorStatus;
    }

    public Integer getAssigneeStatus() {
        return AssigneeStatus;
    }

    public void setAssigneeStatus(Integer assigneeStatus) {
        AssigneeStatus = assigneeStatus;
    }

    public boolean isReassigned() {
        return IsReassigned;
    }

    public void setReassigned(boolean reassigned) {
        IsReassigned = reassigned;
    }

    public BigDecimal getDueTargetValue() {
        return DueTargetValue;
    }

    public void setDueTargetValue(BigDecimal dueTargetValue) {
        DueTargetValue = dueTargetValue;
    }

    public BigDecimal getTotalTargetValue() {
        return TotalTargetValue;
    }

    public void setTotalTargetValue(BigDecimal totalTargetValue) {
        TotalTargetValue = totalTargetValue;
    }

    @Expose
    @SerializedName("TotalTargetValue")
    private BigDecimal TotalTargetValue;

    @SerializedName("IsMonitoredBy")
    private boolean IsMonitoredBy;
    @SerializedName("IsFromPrimaryOrganization")
    private boolean IsFromPrimaryOrganization;

    public Integer getAssignedByUserId() {
        return assignedByUserId;
    }

    public void setAssignedByUserId(Integer assignedByUserId) {
        this.assignedByUserId = assignedByUserId;
    }

    @Expose
    @SerializedName("AssignedBy_UserId")
    private Integer assignedByUserId;
    /**
     * The JSON key includes User but the field and getCollaborationBoardOwnerId drop it.
     */
    @Expose
    @SerializedName("CollaborationBoardOwnerUserId")
    private Integer collaborationBoardOwnerId;

    public AssignedBy getAssignedBy() {
        return AssignedBy;
    }

    public void setAssignedBy(AssignedBy assignedBy) {
        AssignedBy = assignedBy;
    }

    public Integer getDefinition() {
        return definition;
    }

    public void setDefinition(Integer definition) {
        this.definition = definition;
    }

    @Expose
    @SerializedName("Definition")
    private Integer definition;

    /**
     * Unlike allowedActions, this list has no initial value, so it is null when the Sources key is
     * absent.
     */
    public List<SourceSystem> getSourcesList() {
        return sourcesList;
    }

    @SerializedName("Tags")
    private List<IndicatorTagInfo> tagList;

    public List<IndicatorTagInfo> getTagList() {
        return tagList;
    }

    /**
     * Prints the cached parsed dates as they stand, so they show null until the matching date
     * getters have run. Unit, title and description print as stored, not through their getters,
     * and fields such as type and tagList are left out.
     */
    @Override
    public String toString() {
        return "GroupList{" +
                "obtainedDueDateCutOff=" + obtainedDueDateCutOff +
                ", CutOffDate='" + CutOffDate + '\'' +
                ", keyResult=" + keyResult +
                ", keyPoint=" + keyPoint +
                ", isMeasureRow=" + isMeasureRow +
                ", sharedStats=" + sharedStats +
                ", userOwner=" + userOwner +
                ", isForUserContainer=" + isForUserContainer +
                ", espRequestId=" + espRequestId +
                ", espRequestName='" + espRequestName + '\'' +
                ", espRequestNumber='" + espRequestNumber + '\'' +
                ", epmInfo=" + epmInfo +
                ", MaxClaims=" + MaxClaims +
                ", TotalClaims=" + TotalClaims +
                ", durationMinutes='" + durationMinutes + '\'' +
                ", SubType=" + SubType +
                ", OppProStatus='" + OppProStatus + '\'' +
                ", OppProActivityType='" + OppProActivityType + '\'' +
                ", oppProScheduleStartDate='" + oppProScheduleStartDate + '\'' +
                ", serverStartDate='" + ActivityStartDate + '\'' +
                ", serverEndDate='" + serverEndDate + '\'' +
                ", allowedActions=" + allowedActions +
                ", appType=" + appType +
                ", Unit='" + Unit + '\'' +
                ", EffortSum=" + EffortSum +
                ", EffortInHour=" + EffortInHour +
                ", EffortInMinute=" + EffortInMinute +
                ", isExpanded=" + isExpanded +
                ", IsShared=" + IsShared +
                ", groupName='" + groupName + '\'' +
                ", isGroupHeader=" + isGroupHeader +
                ", groupCount=" + groupCount +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", targetValue=" + targetValue +
                ", actualValue=" + actualValue +
                ", createdByUserId=" + createdByUserId +
                ", ownerUserId=" + ownerUserId +
                ", createdBy=" + createdBy +
                ", score=" + score +
                ", dueDate='" + dueDate + '\'' +
                ", parentBoardId=" + parentBoardId +
                ", parentBoardName='" + parentBoardName + '\'' +
                ", status=" + status +
                ", obtainedDueDate=" + obtainedDueDate +
                ", obtainedOppProScheduleEndDate=" + obtainedOppProScheduleEndDate +
                ", obtainedOppProScheduleStartDate=" + obtainedOppProScheduleStartDate +
                ", IsRejected=" + IsRejected +
                ", IsApproved=" + IsApproved +
                ", IsAccepted=" + IsAccepted +
                ", AssigneeStatus=" + AssigneeStatus +
                ", IsReassigned=" + IsReassigned +
                '}';
    }
}
