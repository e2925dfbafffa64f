/*
 * Holds one row of a Gson-read list response: either a group header with a name, count and
 * expanded flag, or an item with title, description, target and actual values, owners, assignment
 * state and several dates. Title, description and unit may arrive as JSON objects of per-language
 * names; their getters resolve them through MultiLingualName and fall back to the raw text. Date
 * fields stay as server strings, and each parsing getter tries four patterns in turn on every
 * call. Each parsing getter also stores its result in an obtained* field, which
 * getProScheduleEndDate and toString read without parsing, so those show null until the matching
 * getter has run.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.belralor.lormetra.features.main.simplestrataactivites.AssignedBy;
import com.belralor.lormetra.features.main.simplestrataactivites.KeyResult;
import com.belralor.lormetra.features.main.simplestrataactivites.MultiLingualName;
import com.belralor.lormetra.features.main.simplestrataactivites.SharedStats;
import com.belralor.lormetra.features.main.simplestrataactivites.UserOwner;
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

import pojo.KeyPoint;

public class GroupList implements Serializable {
    /**
     * Codes for the assignor's decision. The assignee codes below reuse 0 to 2 with other meanings
     * (2 is REJECTED here but DECLINED there), so a value must be read against the field it came
     * from.
     */
    public static final int ASSIGNOR_STATUS_DECLINED = 0;
    public static final int ASSIGNOR_STATUS_APPROVED = 1;
    public static final int ASSIGNOR_STATUS_REJECTED = 2;
    public static final int ASSIGNOR_STATUS_REASSIGNED = 3;

    public static final int ASSIGNEE_STATUS_PENDING = 0;
    public static final int ASSIGNEE_STATUS_ACCEPTED = 1;
    public static final int ASSIGNEE_STATUS_DECLINED = 2;

    /**
     * The field shares its name with its type; Java resolves each use by context, so in
     * setAssignedBy the left side of the assignment is the field. Gson accepts either key casing.
     */
    @Expose
    @SerializedName(value = "AssignedBy", alternate = "assignedBy")
    private AssignedBy AssignedBy;

    @Expose
    @SerializedName("AssignedBy_UserId")
    private Integer assignedByUserId;
    @SerializedName("AssignorStatus")

    private Integer AssignorStatus;
    @SerializedName("AssigneeStatus")

    private Integer AssigneeStatus;
    /**
     * A primitive, so an absent key and an explicit false both read as false.
     */
    @SerializedName("IsApproved")
    private boolean IsApproved;

    @SerializedName("IsAccepted")
    private boolean IsAccepted;

    /**
     * Filled only by getCutOffDueDate, which resets it at the start of each call; toString prints
     * whatever the last call left.
     */
    private Date obtainedDueDateCutOff;
    public String getCutOffDate() {
        return CutOffDate;
    }

    public void setCutOffDate(String cutOffDate) {
        CutOffDate = cutOffDate;
    }

    private Date obtainedActivityStartDate;
    /**
     * Has no serialized name, so Gson's default naming maps it from a "CutOffDate" key;
     * getCutOffDueDate parses it.
     */
    private String CutOffDate;

    public KeyResult getKeyResult() {
        return keyResult;
    }

    public void setKeyResult(KeyResult keyResult) {
        this.keyResult = keyResult;
    }

    /**
     * Has no annotations; getUnit falls back to this object's unit when Unit is null.
     */
    public KeyResult keyResult;

    public KeyPoint getKeyPoint() {
        return keyPoint;
    }

    public void setKeyPoint(KeyPoint keyPoint) {
        this.keyPoint = keyPoint;
    }

    KeyPoint keyPoint;

    public boolean isMeasureRow() {
        return isMeasureRow;
    }

    public void setMeasureRow(boolean measureRow) {
        isMeasureRow = measureRow;
    }

    private boolean isMeasureRow;

    public SharedStats getSharedStats() {
        return sharedStats;
    }

    public void setSharedStats(SharedStats sharedStats) {
        this.sharedStats = sharedStats;
    }

    /**
     * SharedStats stays null when the key is missing, as the explicit initializer shows.
     */
    @Expose
    @SerializedName("SharedStats")
    private SharedStats sharedStats = null;

    public boolean isForUserContainer() {
        return isForUserContainer;
    }

    public UserOwner getUserOwner() {
        return userOwner;
    }

    public void setForUserContainer(boolean forUserContainer) {
        isForUserContainer = forUserContainer;
    }

    public boolean isForUserContainer;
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

    /**
     * The three ESP_ values and the note are read from JSON as given; no method here interprets
     * them.
     */
    @SerializedName("ESP_RequestId")

    private Integer espRequestId;
    @SerializedName("ESP_RequestName")
    private String espRequestName;
    @SerializedName("ESP_RequestNumber")
    private String espRequestNumber;
    @SerializedName("Note")
    private String note;

    public EpmInfo getEpmInfo() {
        return epmInfo;
    }

    public void setEpmInfo(EpmInfo epmInfo) {
        this.epmInfo = epmInfo;
    }

    @SerializedName("EpmInfo")

    private EpmInfo epmInfo;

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

    /**
     * These claim counts have no serialized names and map by field name under Gson's default
     * naming.
     */
    private Integer MaxClaims;
    private Integer TotalClaims;

    public String getDurationMinutes() {
        return durationMinutes;
    }

    public void setDurationMinutes(String durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    /**
     * Kept as text rather than a number, so callers must parse it themselves.
     */
    @Expose
    @SerializedName("durationMinutes")
    private String durationMinutes;

    public Integer getSubType() {
        return SubType;
    }

    public void setSubType(Integer subType) {
        SubType = subType;
    }

    private Integer SubType;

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

    private String OppProStatus;

    private String OppProActivityType;
    /**
     * Read from the "StartDate" key and parsed by getObtainedActivityStartDate; toString labels it
     * serverStartDate.
     */
    @SerializedName("StartDate")
    private String ActivityStartDate;
    public void setOppProScheduleStartDate(String oppProScheduleStartDate) {
        this.oppProScheduleStartDate = oppProScheduleStartDate;
    }

    /**
     * Raw schedule start string; getObtainedOppProScheduleStartDate parses it and
     * getserverStarStringDate returns it unparsed.
     */
    @SerializedName("OppProScheduleStartDate")

    private String oppProScheduleStartDate;

    public void setServerEndDate(String serverEndDate) {
        this.serverEndDate = serverEndDate;
    }

    /**
     * Filled from either key. If both appear in one object, Gson keeps the value it reads last.
     */
    @SerializedName(value = "OppProScheduleEndDate", alternate = "EndDate")
    private String serverEndDate;

    public List<com.belralor.lormetra.features.main.simplestrataactivites.AllowedAction> getAllowedActions() {
        return allowedActions;
    }

    public void setAllowedActions(List<com.belralor.lormetra.features.main.simplestrataactivites.AllowedAction> allowedActions) {
        this.allowedActions = allowedActions;
    }

    /**
     * Starts as an empty list. Gson calls the no-argument constructor, so this initializer runs
     * and an absent key leaves the list empty rather than null.
     */
    private List<com.belralor.lormetra.features.main.simplestrataactivites.AllowedAction> allowedActions = new ArrayList<>();

    public int getAppType() {
        return appType;
    }

    /**
     * Returns the cached value without parsing. It is null until getObtainedOppProScheduleEndDate
     * has run, and it reflects serverEndDate as it was at that call.
     */
    public Date getProScheduleEndDate() {
        return obtainedOppProScheduleEndDate;
    }

    /**
     * Returns the unparsed schedule start string.
     */
    public String getserverStarStringDate() {
        return oppProScheduleStartDate;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }


    /**
     * A primitive int, so a missing "AppType" key reads as 0.
     */
    @Expose
    @SerializedName("AppType")
    private int appType;
    /**
     * Raw unit text, possibly JSON; read through getUnit, which may also fill it from keyResult.
     */
    @Expose
    @SerializedName("Unit")
    private String Unit;
    public Integer getEffortSum() {
        return EffortSum;
    }

    public void setEffortSum(Integer effortSum) {
        EffortSum = effortSum;
    }

    @Expose
    @SerializedName("EffortSum")
    private Integer EffortSum;
    /**
     * These have no serialized names and are mapped by field name under Gson's default naming or
     * set through setters.
     */
    private Integer EffortInHour;
    private Integer EffortInMinute;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    private boolean isExpanded;

    public String getActivityStartDate() {
        return ActivityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        ActivityStartDate = activityStartDate;
    }

    public boolean isShared() {
        return IsShared;
    }

    public void setShared(boolean shared) {
        IsShared = shared;
    }

    private boolean IsShared;
    /**
     * Gson uses this constructor, so field initializers such as the empty allowedActions list and
     * isGroupHeader = false apply to every row it reads.
     */
    public GroupList() {

    }

    /**
     * Builds a row directly from values instead of from JSON. The int groupCount is boxed into the
     * Integer field, and every field not passed in keeps its default, e.g. title and dueDate are
     * null.
     */
    public GroupList(String groupName, int groupCount,
                     boolean isGroupHeader, boolean isExpanded, Integer id, String oppProScheduleStartDate,
                     String serverEndDate, Integer SubType) {
        this.groupName = groupName;
        this.groupCount = groupCount;
        this.isGroupHeader = isGroupHeader;
        this.isExpanded = isExpanded;
        this.id = id;
        this.oppProScheduleStartDate = oppProScheduleStartDate;
        this.serverEndDate = serverEndDate;
        this.SubType = SubType;

    }

    public String getServerEndDate() {
        return serverEndDate;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public Integer getEffortInHour() {
        return EffortInHour;
    }

    public void setEffortInHour(Integer effortInHour) {
        EffortInHour = effortInHour;
    }


    public Integer getEffortInMinutes() {
        return EffortInMinute;
    }

    public void setEffortInMinutes(Integer effortInMinutes) {
        EffortInMinute = effortInMinutes;
    }


    public boolean isGroupHeader() {
        return isGroupHeader;
    }

    public void setGroupHeader(boolean groupHeader) {
        isGroupHeader = groupHeader;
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

    @Expose
    @SerializedName(value = "GroupName", alternate = "Name")
    private String groupName;
    /**
     * Any of the three keys fills the count; if several appear in one object, the one Gson reads
     * last wins.
     */
    @Expose
    @SerializedName(value = "GroupCount", alternate = {"Count", "MeasureCount"})
    private Integer groupCount;

    @Expose
    @SerializedName("Owner_UserId")
    private Integer ownerUserId;

    public Integer getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(Integer ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    /**
     * False for every Gson-read row unless the JSON carries an "isGroupHeader" key, since Gson
     * maps that key by field name; the header constructor and setGroupHeader set it directly.
     */
    private boolean isGroupHeader = false;

    /**
     * Resolves Unit to its localized value, falls back to the raw text, and then caps the result
     * at 15 characters.
     */
    public String getUnit() {
       String translated =null;
        try {
            // Copies the key result's unit into Unit, so later calls reuse it. If keyResult is
            // null the call throws NullPointerException, the catch below returns Unit, and the
            // result is null.
            if(Unit==null)
                Unit = getKeyResult().getUnit();
            String unit = Unit;
            Gson gson = new Gson();
            // Unit may hold a JSON object of per-language names, resolved through getValue() as
            // in getTitle; text that does not parse as such an object is returned raw.
            MultiLingualName multiLingualName = gson.fromJson(unit, MultiLingualName.class);
            if (multiLingualName != null)
                 translated = multiLingualName.getValue();
            else
                translated = Unit;
        } catch (Exception e) {
            translated = Unit;
        }
        // Truncation applies to both the localized and the raw text, e.g. a 20-character unit name
        // returns only its first 15 characters; null passes through unchanged.
        if(translated !=null &&translated.length() >15)
            translated = translated.substring(0,15);
        return translated;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Expose
    @SerializedName("Id")
    private Integer id;

    /**
     * Resolves the title to its localized value. Text that fails to parse as a MultiLingualName
     * object is caught and returned unchanged.
     */
    public String getTitle() {
        String translated =null;
        try {
            String title = this.title;
            Gson gson = new Gson();
            MultiLingualName multiLingualName = gson.fromJson(title, MultiLingualName.class);
            // As in getUnit, no English entry is required, so getValue() is returned
            // for any object that parses. A null title gives null, since Gson returns null for
            // null input.
            if (multiLingualName != null) {
                translated =    multiLingualName.getValue();
            }
            else translated = this.title;

        } catch (Exception e) {
            translated = this.title;
        }
        return  translated;

    }

    public Integer getScoreNew() {
        return ScoreNew;
    }

    public void setScoreNew(Integer scoreNew) {
        ScoreNew = scoreNew;
    }

    @Expose
    @SerializedName("ScoreNew")
    private Integer ScoreNew;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Resolves the description the same way as getTitle, with no length limit, unlike getUnit.
     */
    public String getDescription() {
        String translated =null;
        try {
            String description = this.description;
            Gson gson = new Gson();
            MultiLingualName multiLingualName = gson.fromJson(description, MultiLingualName.class);
            if (multiLingualName != null) {
                // The localized value is returned, as in getTitle.
                translated =    multiLingualName.getValue();
            }
            else translated = this.description;

        } catch (Exception e) {
            translated = this.description;
        }
        return  translated;

    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Accepts either key; BigDecimal keeps the server's decimal digits exactly. Null when absent.
     */
    @Expose
    @SerializedName(value = "TargetValue", alternate = "Value")
    private BigDecimal targetValue;
    @Expose
    @SerializedName("ActualValue")
    private BigDecimal actualValue;

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    @Expose
    @SerializedName("CreatedBy_UserId")
    private Integer createdByUserId;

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

    @Expose
    @SerializedName("CreatedBy")
    private CreatedBy createdBy;
    @Expose
    @SerializedName("Score")
    private Integer score;
    /**
     * Raw due date string from the server; getDueDate parses it on each call and getServerDueDate
     * returns it as is.
     */
    @Expose
    @SerializedName("DueDate")
    public String dueDate;

    @Expose
    @SerializedName("Definition")
    private Integer definition;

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

    @Expose
    @SerializedName("ParentBoardId")
    private Integer parentBoardId;
    @Expose
    @SerializedName("ParentBoardName")
    private String parentBoardName;

    /**
     * Holds the raw, possibly JSON, title; callers get the resolved text through getTitle.
     */
    @Expose
    @SerializedName(value = "TacticTitle", alternate = "Title")
    private String title;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Either key casing fills the same Integer; null when absent.
     */
    @Expose
    @SerializedName(value = "Status", alternate = "status")
    private Integer status;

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

    /**
     * Parses dueDate by trying up to four patterns: with 'T' and without milliseconds, with 'T'
     * and milliseconds, then the same two with a space. The first pattern that does not throw
     * decides the result. For example, "2021-03-04 10:20:30" fails both 'T' patterns at the
     * separator and is taken by the third. Patterns carry no zone, so the value is read in the
     * device's default time zone.
     */
    public Date getDueDate() {
        // New formatters are built on every call. SimpleDateFormat keeps mutable parse state and
        // is not thread-safe, so sharing instances would need locking.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat inputFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat inputFormatMilli1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Cleared first so that a string that now fails every pattern returns null rather than the
        // previous call's date.
        obtainedDueDate = null;

        try {
            // A null dueDate makes parse throw NullPointerException. The broad catch swallows it,
            // so every pattern fails and the method returns null. The formatters are lenient by
            // default, so an impossible day such as February 30 rolls over into March rather than
            // failing.
            obtainedDueDate = inputFormat.parse(dueDate);
        }catch (Exception e)
        { }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = inputFormatMilli.parse(dueDate);
            }catch (Exception e)
            { }
        }
        if (obtainedDueDate== null) {
            try {
                obtainedDueDate = inputFormat1.parse(dueDate);
            }catch (Exception e)
            { }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = inputFormatMilli1.parse(dueDate);
            }catch (Exception e)
            { }
        }
        return obtainedDueDate;
    }

    /**
     * Does not touch obtainedDueDate; the cached date stays stale until getDueDate runs again.
     */
    public void setDueDate(String dueDate) {

        this.dueDate = dueDate;
    }

    public String getServerDueDate() {

        return dueDate;
    }

    /**
     * These caches are written only by the parsing getters and read by toString;
     * obtainedOppProScheduleEndDate is also returned by getProScheduleEndDate.
     */
    private Date obtainedDueDate;
    private Date obtainedOppProScheduleEndDate;
    private Date obtainedOppProScheduleStartDate;

    /**
     * Parses serverEndDate with the same four-pattern cascade as getDueDate. Calling it refreshes
     * the value that getProScheduleEndDate returns.
     */
    public Date getObtainedOppProScheduleEndDate() {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat inputFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat inputFormatMilli1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        // Reset first so that a failed parse leaves null for getProScheduleEndDate instead of an
        // older date.
        obtainedOppProScheduleEndDate = null;

        try {
            obtainedOppProScheduleEndDate = inputFormat.parse(serverEndDate);
        }catch (Exception e)
        { }
        if (obtainedOppProScheduleEndDate == null) {
            try {
                obtainedOppProScheduleEndDate = inputFormatMilli.parse(serverEndDate);
            }catch (Exception e)
            { }
        }
        if (obtainedOppProScheduleEndDate== null) {
            try {
                obtainedOppProScheduleEndDate = inputFormat1.parse(serverEndDate);
            }catch (Exception e)
            { }
        }
        if (obtainedOppProScheduleEndDate == null) {
            try {
                obtainedOppProScheduleEndDate = inputFormatMilli1.parse(serverEndDate);
            }catch (Exception e)
            { }
        }
        return obtainedOppProScheduleEndDate;
    }

    /**
     * Parses oppProScheduleStartDate with the same cascade, returns null when it is null or
     * matches no pattern, and caches the result for toString.
     */
    public Date getObtainedOppProScheduleStartDate() {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat inputFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat inputFormatMilli1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedOppProScheduleStartDate = null;

        try {
            obtainedOppProScheduleStartDate = inputFormat.parse(oppProScheduleStartDate);
        }catch (Exception e)
        { }
        if (obtainedOppProScheduleStartDate == null) {
            try {
                obtainedOppProScheduleStartDate = inputFormatMilli.parse(oppProScheduleStartDate);
            }catch (Exception e)
            { }
        }
        if (obtainedOppProScheduleStartDate== null) {
            try {
                obtainedOppProScheduleStartDate = inputFormat1.parse(oppProScheduleStartDate);
            }catch (Exception e)
            { }
        }
        if (obtainedOppProScheduleStartDate == null) {
            try {
                obtainedOppProScheduleStartDate = inputFormatMilli1.parse(oppProScheduleStartDate);
            }catch (Exception e)
            { }
        }

        return obtainedOppProScheduleStartDate;
    }

    /**
     * Parses ActivityStartDate, the "StartDate" key, with the same cascade. Its cache field is not
     * printed by toString.
     */
    public Date getObtainedActivityStartDate() {

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat inputFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat inputFormatMilli1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedActivityStartDate = null;

        try {
            obtainedActivityStartDate = inputFormat.parse(ActivityStartDate);
        }catch (Exception e)
        { }
        if (obtainedActivityStartDate == null) {
            try {
                obtainedActivityStartDate = inputFormatMilli.parse(ActivityStartDate);
            }catch (Exception e)
            { }
        }
        if (obtainedActivityStartDate== null) {
            try {
                obtainedActivityStartDate = inputFormat1.parse(ActivityStartDate);
            }catch (Exception e)
            { }
        }
        if (obtainedActivityStartDate == null) {
            try {
                obtainedActivityStartDate = inputFormatMilli1.parse(ActivityStartDate);
            }catch (Exception e)
            { }
        }

        return obtainedActivityStartDate;
    }

    /**
     * Parses CutOffDate with the same four patterns. These catches take only ParseException, so
     * the null check must come first: parse(null) throws NullPointerException, which would escape
     * this method.
     */
    public Date getCutOffDueDate() {
        if(CutOffDate ==null)
            return null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat inputFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat inputFormatMilli1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedDueDateCutOff = null;

        // Each failed pattern prints a stack trace. A space-separated value such as "2021-03-04
        // 10:20:30" therefore logs two traces before the third pattern matches, and a value that
        // matches nothing logs four and returns null.
        try {
            obtainedDueDateCutOff = inputFormat.parse(CutOffDate);
        }catch (ParseException e)
        { e.printStackTrace(); }
        if (obtainedDueDateCutOff == null) {
            try {
                obtainedDueDateCutOff = inputFormatMilli.parse(CutOffDate);
            }catch (ParseException e)
            { e.printStackTrace(); }
        }
        if (obtainedDueDateCutOff== null) {
            try {
                obtainedDueDateCutOff = inputFormat1.parse(CutOffDate);
            }catch (ParseException e)
            { e.printStackTrace(); }
        }
        if (obtainedDueDateCutOff == null) {
            try {
                obtainedDueDateCutOff = inputFormatMilli1.parse(CutOffDate);
            }catch (ParseException e)
            { e.printStackTrace(); }
        }
        return obtainedDueDateCutOff;
    }
    public boolean isRejected() {
        return IsRejected;
    }

    public void setRejected(boolean rejected) {
        IsRejected = rejected;
    }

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
     * Mapped from the lowercase "isLocked" key; an absent key reads as false.
     */
    @SerializedName("isLocked")

    private boolean isLocked;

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

    /**
     * Like IsReassigned, this has no serialized name and is mapped by field name or set through
     * its setter.
     */
    private boolean IsRejected;

    public boolean isReassigned() {
        return IsReassigned;
    }

    public void setReassigned(boolean reassigned) {
        IsReassigned = reassigned;
    }

    private boolean IsReassigned;

    /**
     * Either key casing fills the owner, which is exposed through getUserOwner and setUserOwner.
     */
    @Expose
    @SerializedName(value = "UserOwner", alternate = "userOwner")
    private UserOwner userOwner;

    public void setUserOwner(UserOwner userOwner) {
        this.userOwner = userOwner;
    }

    public BigDecimal getDueTargetValue() {
        return DueTargetValue;
    }

    public void setDueTargetValue(BigDecimal dueTargetValue) {
        DueTargetValue = dueTargetValue;
    }

    /**
     * Read as-is from the response; nothing in this class derives it from targetValue or
     * actualValue.
     */
    @Expose
    @SerializedName("DueTargetValue")
    private BigDecimal DueTargetValue;
    public BigDecimal getTotalTargetValue() {
        return TotalTargetValue;
    }

    public void setTotalTargetValue(BigDecimal totalTargetValue) {
        TotalTargetValue = totalTargetValue;
    }

    @Expose
    @SerializedName("TotalTargetValue")
    private BigDecimal TotalTargetValue;

    /**
     * Prints raw fields plus the cached parsed dates, which stay null until their parsing getters
     * run, so the same row can print differently before and after those calls.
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

    public AssignedBy getAssignedBy() {
        return AssignedBy;
    }

    public void setAssignedBy(AssignedBy assignedBy) {
        AssignedBy = assignedBy;
    }

    public Integer getAssignedByUserId() {
        return assignedByUserId;
    }

    public void setAssignedByUserId(Integer assignedByUserId) {
        this.assignedByUserId = assignedByUserId;
    }

    public Integer getDefinition() {
        return definition;
    }

    public void setDefinition(Integer definition) {
        this.definition = definition;
    }

}
