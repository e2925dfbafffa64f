/*
 * Holds one activity's details as the server's JSON answers send them, read by Gson through
 * @SerializedName keys. Many fields list alternate keys, so differently shaped answers fill the
 * same object. Most getters and setters read and write a field as it is. Four text getters (title,
 * description, parent board name, unit) first try to read the stored string as a JSON
 * MultiLingualName and return its getValue(), falling back to the raw string. Four date getters
 * parse their stored string with up to four patterns, tried in a fixed order, and keep the result
 * in a package-private Date field. Setters store raw values, so a value set here goes through the
 * same parsing the next time its getter runs.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.belralor.lormetra.core.ion.responsebeans.simplestrata.CreatedBy;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EpmInfo;
import com.lormetra.indicators.data.models.ChatViewModel;
import com.lormetra.indicators.data.models.SourceSystem;
import com.lormetra.indicators.data.models.responses.AdditionalFieldData;
import com.lormetra.indicators.data.models.responses.EstDistributionEffortDay;
import com.lormetra.indicators.data.models.responses.FormulaItem;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IndicatorStemexDetails implements Serializable {

    /**
     * Gson fills this from "Id" or, failing that, "TacticId"; when an answer holds both keys, Gson
     * keeps whichever it reads last.
     */
    @Expose
    @SerializedName(value = "Id", alternate = "TacticId")
    private String id;
    /**
     * The raw text from "Title", "TacticTitle" or "Name"; it may be plain text or a JSON object
     * that getTitle unwraps.
     */
    @Expose
    @SerializedName(value = "Title", alternate = {"TacticTitle", "Name"})
    private String Title;
    @Expose
    @SerializedName(value = "Description", alternate = {"TacticDescription"})
    private String description;
    private boolean IsShared;
    /**
     * Boxed, so it stays null when the key is absent; isFromPrimaryOrganization hands that null
     * on, and unboxing it into a boolean throws NullPointerException.
     */
    private Boolean IsFromPrimaryOrganization;
    @Expose
    @SerializedName(value = "CreatedBy", alternate = "createdBy")
    private CreatedBy createdBy;
    @Expose
    @SerializedName("CreatedBy_UserId")
    private Integer createdByUserId;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds here: a String, a Double,
     * a Boolean, a list or a map.
     */
    @Expose
    @SerializedName("ParentName")
    private Object parentName;
    @Expose
    @SerializedName("ParentBoardId")
    private Integer parentBoardId;
    @Expose
    @SerializedName("ParentBoardName")
    private String parentBoardName;
    @Expose
    @SerializedName("ScoreNew")
    private Integer ScoreNew;
    @Expose
    @SerializedName("Score")
    private Integer score;
    @Expose
    @SerializedName("Reminder")
    private Integer reminder;
    @Expose
    @SerializedName("ScoreCached")
    private Object scoreCached;
    @Expose
    @SerializedName(value = "Definition", alternate = "definition")
    private Integer definition;
    @Expose
    @SerializedName("LabelGroupId")
    private Integer labelGroupId;
    @Expose
    @SerializedName("IsFollowed")
    private Boolean isFollowed;
    @Expose
    @SerializedName("IsParentBoardOwner")
    private Boolean isParentBoardOwner;
    @Expose
    @SerializedName("IsImportant")
    private Boolean isImportant;
    @Expose
    @SerializedName("IsLocked")
    private Boolean isLocked;
    @Expose
    @SerializedName("SignatureCount")
    private Integer SignatureCount;
    @Expose
    @SerializedName("IsSigned")
    private Boolean isSigned;
    @Expose
    @SerializedName(value = "Note", alternate = {"TacticNotes"})
    private String note;
    /**
     * BigDecimal keeps the number's decimal digits as the JSON writes them; the key is
     * "TargetValue" or "Value".
     */
    @Expose
    @SerializedName(value = "TargetValue", alternate = "Value")
    private BigDecimal targetValue;
    @Expose
    @SerializedName("ActualValue")
    private BigDecimal actualValue;

    public List<FormulaItem> getFormulaItemList() {
        return formulaItemList;
    }

    public Integer getActualValueType() {
        return actualValueType;
    }

    public Integer getDistributionType() {
        return distributionType;
    }

    public List<EstDistributionEffortDay> getEstDistributionList() {
        return estDistributionList;
    }

    public Integer getRollupType() {
        return rollupType;
    }

    @SerializedName("FormulaItems")
    private List<FormulaItem> formulaItemList;

    @SerializedName("ActualValueType")
    private Integer actualValueType;

    @Expose
    @SerializedName("TotalTargetValue")
    private BigDecimal TotalTargetValue;
    @SerializedName("DueTargetValue")
    @Expose
    private BigDecimal DueTargetValue;
    @SerializedName("TargetValueType")
    @Expose
    private Integer TargetValueType;
    /**
     * Package-private and raw; getUnit unwraps it the same way getTitle unwraps the title.
     */
    @SerializedName("Unit")
    @Expose
    String Unit;
    @Expose
    @SerializedName("Type")
    private Integer Type;
    /**
     * Three spellings of the status key are accepted, including the lower-case one.
     */
    @Expose
    @SerializedName(value = "Status", alternate = {"status", "TacticStatus"})
    private Integer status;
    @Expose
    @SerializedName(value = "CreationDate", alternate = {"TacticCreationDate"})
    private String creationDate;
    /**
     * Public raw text; getDueDate returns it parsed into a Date, so a caller reading this field
     * directly gets the unparsed string.
     */
    @Expose
    @SerializedName(value = "DueDate", alternate = {"TacticDueDate", "EndDate"})
    public String dueDate;
    /**
     * Raw text from "StartDate" or "TacticStartDate"; getStartDate returns it as it is, and
     * getParsedStartDate parses it.
     */
    @Expose
    @SerializedName(value = "StartDate", alternate = "TacticStartDate")
    private String StartDate;
    @Expose
    @SerializedName("CompletedDate")
    private String completedDate;
    @Expose
    @SerializedName("CommentCount")
    private Integer commentCount;
    @Expose
    @SerializedName("TagCount")
    private Integer TagCount;
    @Expose
    @SerializedName("RelationCount")
    private Integer relationCount;
    @Expose
    @SerializedName("CascadeTacticParentName")
    private Object cascadeTacticParentName;
    @Expose
    @SerializedName("MeasuresLabelText")
    private String MeasuresLabelText;
    @Expose
    @SerializedName("IndicatorIsCascading")
    private Boolean indicatorIsCascading;
    /**
     * The null initializer means a missing key leaves no list at all, not an empty one; callers
     * have to check for null.
     */
    @Expose
    @SerializedName(value = "AllowedActions", alternate = "allowedActions")
    private List<AllowedAction> allowedActions = null;
    @Expose
    @SerializedName("FieldCount")
    private Integer fieldCount;
    @Expose
    @SerializedName("AppType")
    private Integer appType;
    @Expose
    @SerializedName("AttachmentCount")
    private Integer attachmentCount;
    @Expose
    @SerializedName("Owner_UserId")
    private Integer ownerUserId;
    @Expose
    @SerializedName(value = "UserOwner", alternate = "userOwner")
    private UserOwner userOwner;
    @Expose
    @SerializedName("CheckPoint_CheckPointId")
    private Object checkPointCheckPointId;
    @Expose
    @SerializedName("Tactic_TacticId")
    private Integer tacticTacticId;
    @Expose
    @SerializedName("Tactic")
    private Tactic tactic;
    @Expose
    @SerializedName("CheckPoint")
    private CheckPoint checkPoint;
    /**
     * Like allowedActions, these three lists stay null unless the answer carries them.
     */
    @Expose
    @SerializedName("Attachments")
    private ArrayList<AttachmentViewModel> attachments = null;
    @Expose
    @SerializedName("Comments")
    private ArrayList<ChatViewModel> comments = null;
    @Expose
    @SerializedName("History")
    private List<History> history = null;
    @Expose
    @SerializedName(value = "Tags", alternate = "tags")
    private List<Tag> tags;
    @Expose
    @SerializedName("AssignedBy_UserId")
    private Integer assignedByUserId;
    @Expose
    @SerializedName("AssignedBy")
    private AssignedBy assignedBy;
    @Expose
    @SerializedName("CollaborationBoardOwnerUserId")
    private Integer collaborationBoardOwnerId;
    @Expose
    @SerializedName("TimeOffCategory")
    private Integer timeOffCategory;

    @SerializedName("CollaborationBoardId")
    private Integer collaborationBoardId;
    @SerializedName("CollaborationBoardName")
    private String collaborationBoardName;
    private boolean IsReassigned;

    /**
     * Read from keys named like the fields, "TotalClaims" and "MaxClaims"; null when absent.
     */
    private Integer TotalClaims;
    private Integer MaxClaims;

    @Expose
    @SerializedName("IsAccepted")
    private Boolean isAccepted;
    /**
     * A primitive, unlike isAccepted beside it, so a missing "IsRejected" key reads as false
     * rather than null.
     */
    @Expose
    @SerializedName("IsRejected")
    private boolean IsRejected;

    /**
     * Read from the key "TacticLabelText" by its field name.
     */
    private String TacticLabelText;
    @SerializedName("IndicatorsLabelText")
    private String IndicatorsLabelText;
    @SerializedName("IndicatorsLabelArText")
    private String IndicatorsLabelArText;
    @Expose
    @SerializedName("EffortSum")
    private Integer EffortSum;
    @Expose
    @SerializedName("EffortInMinute")
    private Integer effortInMinute;
    @Expose
    @SerializedName("EffortInHour")
    private Integer effortInHour;
    @Expose
    @SerializedName("Efforts")
    private ArrayList<Effort> efforts;

    @SerializedName("DistributionType")
    private Integer distributionType;

    @SerializedName("EstimatedEfforts")
    private List<EstDistributionEffortDay> estDistributionList;

    /**
     * Filled from "EstimatedValue" or, as an alternate, "MaxEffort".
     */
    @SerializedName(alternate = "MaxEffort", value = "EstimatedValue")
    private Integer estimatedEffort;

    @SerializedName("PlannexeProjectId")
    private Integer PlannexeProjectId;
    /**
     * Read from the key "projectId" as text; it is a separate field from the integer
     * PlannexeProjectId above.
     */
    private String projectId;

    @SerializedName("RollupType")
    private Integer rollupType;

    public Boolean getEffectivePeriodLocal() {
        return isEffectivePeriodLocal;
    }

    public String getEffectivePeriodStartDate() {
        return effectivePeriodStartDate;
    }

    public String getEffectivePeriodEndDate() {
        return effectivePeriodEndDate;
    }

    /**
     * The effective period's dates are kept as text; no getter here parses them.
     */
    @SerializedName("IsEffectivePeriodLocal")
    private Boolean isEffectivePeriodLocal;

    @SerializedName("EffectivePeriodStartDate")
    private String effectivePeriodStartDate;

    @SerializedName("EffectivePeriodEndDate")
    private String effectivePeriodEndDate;

    public Integer getCollaborationBoardOwnerId() {
        return collaborationBoardOwnerId;
    }

    public List<SourceSystem> getSourceSystemList() {
        return sourceSystemList;
    }

    @SerializedName("Sources")
    private List<SourceSystem> sourceSystemList;

    public List<AdditionalFieldData> getAdditionalFieldDataList() {
        return additionalFieldDataList;
    }

    @SerializedName("Fields")
    private List<AdditionalFieldData> additionalFieldDataList;
    /**
     * Read from "FollowedByUsers" into the same owner type as userOwner.
     */
    @SerializedName("FollowedByUsers")
    private List<UserOwner> followedByUser;

    public List<UserOwner> getFollowedByUsers() {
        return followedByUser;
    }


    public Integer getCollaborationBoardId() {
        return collaborationBoardId;
    }

    public void setCollaborationBoardId(Integer collaborationBoardId) {
        this.collaborationBoardId = collaborationBoardId;
    }

    public String getCollaborationBoardName() {
        return collaborationBoardName;
    }

    @SerializedName("EpmInfo")
    private EpmInfo epmInfo;
    @Expose
    @SerializedName("IsApproved")
    private boolean IsApproved;
    @SerializedName("IsManaged")
    @Expose
    private boolean IsManaged;

    public Integer getPlannexeProjectId() {
        return PlannexeProjectId;
    }

    public Integer getEstimatedEffort() {
        return estimatedEffort;
    }

    public Integer getSourceSystemId() {
        return sourceSystemId;
    }

    public Integer getSourceTenantId() {
        return sourceTenantId;
    }

    public Integer getSourceObjectTypeId() {
        return sourceObjectTypeId;
    }

    public Integer getSourceObjectId() {
        return sourceObjectId;
    }

    public Integer getSourceObjectIdLevel2() {
        return sourceObjectIdLevel2;
    }

    public Integer getSourceObjectIdLevel3() {
        return sourceObjectIdLevel3;
    }

    public String getSourceObjectLabel() {
        return sourceObjectLabel;
    }

    public String getSourceObjectLabelLevel2() {
        return sourceObjectLabelLevel2;
    }

    public String getSourceObjectLabelLevel3() {
        return sourceObjectLabelLevel3;
    }

    /**
     * The source-system fields below are filled only from their exact keys and stay null when an
     * answer leaves them out.
     */
    @SerializedName("SourceSystemId")
    private Integer sourceSystemId;

    @SerializedName("SourceTenantId")
    private Integer sourceTenantId;

    @SerializedName("SourceObjectTypeId")
    private Integer sourceObjectTypeId;

    @SerializedName("SourceObjectId")
    private Integer sourceObjectId;

    @SerializedName("SourceObjectIdLevel2")
    private Integer sourceObjectIdLevel2;

    @SerializedName("SourceObjectIdLevel3")
    private Integer sourceObjectIdLevel3;

    @SerializedName("SourceObjectLabel")
    private String sourceObjectLabel;

    @SerializedName("SourceObjectLabelLevel2")
    private String sourceObjectLabelLevel2;

    @SerializedName("SourceObjectLabelLevel3")
    private String sourceObjectLabelLevel3;

    @Expose
    @SerializedName("HasLoggedInUserSign")
    private Boolean HasLoggedInUserSign;
    @Expose
    @SerializedName("HasCascadedTactic")
    private Boolean HasCascadedTactic;

    /**
     * The null initializer means a missing "SharedStats" key leaves no object; the setter can
     * replace it later.
     */
    @SerializedName("SharedStats")
    @Expose
    private SharedStats sharedStats = null;


    /**
     * Public and read from "SharedWithUsers"; callers can use the field or its getter.
     */
    @SerializedName("SharedWithUsers")
    public ArrayList<ShareWithUsersModel> shareWithUsersModels;

    @Expose
    @SerializedName("IsCascaded")
    private Boolean IsCascaded;
    @SerializedName("AssignorStatus")
    private Integer AssignorStatus;
    @SerializedName("AssigneeStatus")
    private Integer AssigneeStatus;

    @SerializedName("ESP_RequestId")
    @Expose
    private Integer espId;

    @SerializedName("ESP_RequestName")
    private String espRequestName;

    @SerializedName("ESP_RequestNumber")
    private String espRequestNumber;

    /**
     * Filled from "Condition" or "condition".
     */
    @Expose
    @SerializedName(value = "Condition", alternate = "condition")
    private Integer Condition;
    private Integer Weight;

    public SharedStats getSharedStats() {
        return sharedStats;
    }

    public void setSharedStats(SharedStats sharedStats) {
        this.sharedStats = sharedStats;
    }

    public ArrayList<ShareWithUsersModel> getShareWithUsersModels() {
        return shareWithUsersModels;
    }

    public void setShareWithUsersModels(ArrayList<ShareWithUsersModel> shareWithUsersModels) {
        this.shareWithUsersModels = shareWithUsersModels;
    }

    public String getEspRequestName() {
        return espRequestName;
    }

    public void setEspRequestName(String espRequestName) {
        this.espRequestName = espRequestName;
    }

    public String getEspRequestNumber() {
        return espRequestNumber;
    }

    public void setEspRequestNumber(String espRequestNumber) {
        this.espRequestNumber = espRequestNumber;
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

    public boolean isShared() {
        return IsShared;
    }

    public Boolean isFromPrimaryOrganization() {
        return IsFromPrimaryOrganization;
    }
    /**
     * Reads IsMonitoredBy, declared further down; a primitive, so false when the key is absent.
     */
    public boolean isMonitoredBy() {
        return IsMonitoredBy;
    }

    public void setShared(boolean shared) {
        this.IsShared = shared;
    }

    public Integer getEspId() {
        return espId;
    }

    public void setEspId(Integer espId) {
        this.espId =espId;
    }

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public Integer getTimeOffCategory() {
        return timeOffCategory;
    }



    @Expose
    @SerializedName("IndicatorCount")
    private Integer IndicatorCount;


    /**
     * Read from keys named like the fields; the three recurrence values are boxed and stay null
     * when absent.
     */
    private boolean IsMonitoredBy;
    private Integer RecurrenceDistribution;
    private Integer RecurrenceInterval;
    private Integer RecurrenceType;

    public Integer getType() {
        return Type;
    }

    public Integer getTargetValueType() {
        return TargetValueType;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public Integer getWeight() {
        return Weight;
    }

    public void setWeight(Integer weight) {
        Weight = weight;
    }

    public Integer getRecurrenceDistribution() {
        return RecurrenceDistribution;
    }

    public void setRecurrenceDistribution(Integer recurrenceDistribution) {
        RecurrenceDistribution = recurrenceDistribution;
    }

    public Integer getRecurrenceInterval() {
        return RecurrenceInterval;
    }

    public void setRecurrenceInterval(Integer recurrenceInterval) {
        RecurrenceInterval = recurrenceInterval;
    }

    public Integer getRecurrenceType() {
        return RecurrenceType;
    }

    public void setRecurrenceType(Integer recurrenceType) {
        RecurrenceType = recurrenceType;
    }

    public Integer getCondition() {
        return Condition;
    }

    /**
     * Tries to read Unit as a JSON MultiLingualName and returns that object's getValue(); any
     * other outcome returns Unit unchanged.
     */
    public String getUnit() {
        try {

            String jsonToParse = Unit;
            Gson gson = new Gson();
            // A null Unit makes fromJson return null, which takes the else branch. Text that is
            // not a JSON object makes fromJson throw, and the catch returns the raw text.
            MultiLingualName multiLingualName = gson.fromJson(jsonToParse, MultiLingualName.class);
            if (multiLingualName != null)
                return multiLingualName.getValue();
            else
                return Unit;

        } catch (Exception e) {
            return Unit;
        }
    }

    public ArrayList<Effort> getEfforts() {
        return efforts;
    }

    public void setEfforts(ArrayList<Effort> efforts) {
        this.efforts = efforts;
    }

    public void setCondition(Integer condition) {
        Condition = condition;
    }

    public Integer getEffortSum() {
        return EffortSum;
    }

    public void setEffortSum(Integer effortSum) {
        EffortSum = effortSum;
    }

    public Boolean getAccepted() {
        return isAccepted;
    }

    public void setAccepted(Boolean accepted) {
        isAccepted = accepted;
    }

    public Integer getAssigneeStatus() {
        return AssigneeStatus;
    }

    public void setAssigneeStatus(Integer assigneeStatus) {
        AssigneeStatus = assigneeStatus;
    }

    public Integer getAssignorStatus() {
        return AssignorStatus;
    }

    /**
     * Takes a primitive int, so unlike the field it sets, this setter can't put null back.
     */
    public void setAssignorStatus(int assignorStatus) {
        AssignorStatus = assignorStatus;
    }

    public Integer getDefinition() {
        return definition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Unwraps description the same way getUnit unwraps Unit; plain text or null comes back
     * unchanged.
     */
    public String getDescription() {
        try {

            String jsonToParse = description;
            Gson gson = new Gson();
            MultiLingualName multiLingualName = gson.fromJson(jsonToParse, MultiLingualName.class);
            if (multiLingualName != null)
                return multiLingualName.getValue();
            else
                return description;

        } catch (Exception e) {
            return description;
        }
    }

    public boolean isApproved() {
        return IsApproved;
    }

    public boolean isManaged() {
        return IsManaged;
    }

    public void setApproved(boolean approved) {
        IsApproved = approved;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getReminder() {
        return reminder;
    }

    public void setReminder(Integer reminder) {
        this.reminder = reminder;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public CheckPoint getCheckPoint() {
        return checkPoint;
    }

    public void setCheckPoint(CheckPoint checkPoint) {
        this.checkPoint = checkPoint;
    }

    public Object getCheckPointCheckPointId() {
        return checkPointCheckPointId;
    }

    public void setCheckPointCheckPointId(Object checkPointCheckPointId) {
        this.checkPointCheckPointId = checkPointCheckPointId;
    }

    public Integer getTacticTacticId() {
        return tacticTacticId;
    }

    public void setTacticTacticId(Integer tacticTacticId) {
        this.tacticTacticId = tacticTacticId;
    }

    public Tactic getTactic() {
        return tactic;
    }

    public void setTactic(Tactic tactic) {
        this.tactic = tactic;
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

    public Object getParentName() {
        return parentName;
    }

    public void setParentName(Object parentName) {
        this.parentName = parentName;
    }

    /**
     * Holds the last result of getCreationDate; each call resets and overwrites it.
     */
    Date obtainedCreationDate;

    /**
     * Tries four patterns in order: 'T' separator without and with milliseconds, then a space
     * separator without and with milliseconds. The first that parses gives the Date, and null
     * comes back when none does. For example, a value with a space in place of the 'T' fails the
     * first two patterns and is read by the third.
     */
    public Date getCreationDate() {

        // New formatters are built on every call, so no SimpleDateFormat instance is shared
        // between calls. They parse in the device's default time zone and are lenient by default.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        // Reset first, so a failed parse never returns the Date from an earlier call.
        obtainedCreationDate = null;
        try {
            // A null creationDate makes parse throw, which the catch prints; all four attempts
            // then fail the same way and the method returns null.
            obtainedCreationDate = sdf.parse(creationDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each later pattern is tried only while no earlier one has given a Date.
        if (obtainedCreationDate == null) {
            try {
                obtainedCreationDate = sdf1.parse(creationDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedCreationDate == null) {
            try {
                obtainedCreationDate = sdf2.parse(creationDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (obtainedCreationDate == null) {
            try {
                obtainedCreationDate = sdf3.parse(creationDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return obtainedCreationDate;
    }

    public String getIndicatorsLabelText() {
        return IndicatorsLabelText;
    }

    public void setIndicatorsLabelText(String indicatorsLabelText) {
        IndicatorsLabelText = indicatorsLabelText;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Object getScoreCached() {
        return scoreCached;
    }

    public void setScoreCached(Object scoreCached) {
        this.scoreCached = scoreCached;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public List<AllowedAction> getAllowedActions() {
        return allowedActions;
    }

    public void setAllowedActions(List<AllowedAction> allowedActions) {
        this.allowedActions = allowedActions;
    }

    public Boolean getIndicatorIsCascading() {
        return indicatorIsCascading;
    }

    public void setIndicatorIsCascading(Boolean indicatorIsCascading) {
        this.indicatorIsCascading = indicatorIsCascading;
    }

    public Integer getLabelGroupId() {
        return labelGroupId;
    }

    public void setLabelGroupId(Integer labelGroupId) {
        this.labelGroupId = labelGroupId;
    }


    public Object getCascadeTacticParentName() {
        return cascadeTacticParentName;
    }

    public void setCascadeTacticParentName(Object cascadeTacticParentName) {
        this.cascadeTacticParentName = cascadeTacticParentName;
    }

    public Integer getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(Integer ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public UserOwner getUserOwner() {
        return userOwner;
    }

    public void setUserOwner(UserOwner userOwner) {
        this.userOwner = userOwner;
    }

    public Integer getFieldCount() {
        return fieldCount;
    }

    public void setFieldCount(Integer fieldCount) {
        this.fieldCount = fieldCount;
    }

    public Integer getAttachmentCount() {
        return attachmentCount;
    }

    public void setAttachmentCount(Integer attachmentCount) {
        this.attachmentCount = attachmentCount;
    }

    public Boolean getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(Boolean isSigned) {
        this.isSigned = isSigned;
    }

    public Integer getAssignedByUserId() {
        return assignedByUserId;
    }

    public void setAssignedByUserId(Integer assignedByUserId) {
        this.assignedByUserId = assignedByUserId;
    }

    public AssignedBy getAssignedBy() {
        return assignedBy;
    }

    public void setAssignedBy(AssignedBy assignedBy) {
        this.assignedBy = assignedBy;
    }

    /**
     * Holds the last result of getDueDate; each call overwrites it.
     */
    Date obtainedDueDate;

    /**
     * Parses dueDate with the same four patterns in the same order as getCreationDate; here
     * failures are dropped without printing, and null comes back when none matches or dueDate is
     * null.
     */
    public Date getDueDate() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);


        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        obtainedDueDate = null;
        try {
            obtainedDueDate = sdf.parse(dueDate);
        } catch (Exception e) {
        }

        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdf1.parse(dueDate);
            } catch (Exception e) {
            }
        }

        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdf2.parse(dueDate);
            } catch (Exception e) {
            }
        }

        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdf3.parse(dueDate);
            } catch (Exception e) {
            }
        }

        return obtainedDueDate;
    }

    public void setDefinition(Integer definition) {
        this.definition = definition;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public Integer getRelationCount() {
        return relationCount;
    }

    public void setRelationCount(Integer relationCount) {
        this.relationCount = relationCount;
    }

    public Boolean getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(Boolean isLocked) {
        this.isLocked = isLocked;
    }

    public Integer getEffortInHour() {
        return effortInHour;
    }

    public void setEffortInHour(Integer effortInHour) {
        this.effortInHour = effortInHour;
    }

    public Integer getEffortInMinute() {
        return effortInMinute;
    }

    public void setEffortInMinute(Integer effortInMinute) {
        this.effortInMinute = effortInMinute;
    }

    public Boolean getIsFollowed() {
        return isFollowed;
    }

    public Boolean getParentBoardOwner() {
        return isParentBoardOwner;
    }

    public void setParentBoardOwner(Boolean parentBoardOwner) {
        isParentBoardOwner = parentBoardOwner;
    }

    public void setIsFollowed(Boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public Boolean getIsImportant() {
        return isImportant;
    }

    public void setIsImportant(Boolean isImportant) {
        this.isImportant = isImportant;
    }

    /**
     * Holds the last result of getCompletedDate; each call overwrites it.
     */
    Date obtainedCompletionDate;

    /**
     * Parses completedDate with the same four patterns and order as getDueDate, silently,
     * returning null when none matches.
     */
    public Date getCompletedDate() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        obtainedCompletionDate = null;
        try {
            obtainedCompletionDate = sdf.parse(completedDate);
        } catch (Exception e) {
        }

        if (obtainedCompletionDate == null) {
            try {
                obtainedCompletionDate = sdf1.parse(completedDate);
            } catch (Exception e) {
            }
        }

        if (obtainedCompletionDate == null) {
            try {
                obtainedCompletionDate = sdf2.parse(completedDate);
            } catch (Exception e) {
            }
        }

        if (obtainedCompletionDate == null) {
            try {
                obtainedCompletionDate = sdf3.parse(completedDate);
            } catch (Exception e) {
            }
        }

        return obtainedCompletionDate;
    }

    public String getTacticLabelText() {
        return TacticLabelText;
    }

    public void setTacticLabelText(String tacticLabelText) {
        TacticLabelText = tacticLabelText;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getParentBoardId() {
        return parentBoardId;
    }

    public void setParentBoardId(Integer parentBoardId) {
        this.parentBoardId = parentBoardId;
    }

    /**
     * Unwraps parentBoardName the same way getUnit unwraps Unit.
     */
    public String getParentBoardName() {

        try {

            String jsonToParse = parentBoardName;
            Gson gson = new Gson();
            MultiLingualName multiLingualName = gson.fromJson(jsonToParse, MultiLingualName.class);
            if (multiLingualName != null)
                return multiLingualName.getValue();
            else
                return parentBoardName;

        } catch (Exception e) {
            return parentBoardName;
        }
    }

    public void setParentBoardName(String parentBoardName) {
        this.parentBoardName = parentBoardName;
    }

    /**
     * Returns the start date as the raw text stored; use getParsedStartDate for a Date.
     */
    public String getStartDate() {
        return StartDate;
    }

    Date obtainedStartDate;

    /**
     * Parses StartDate with the same four patterns and order as getCreationDate, printing each
     * failure, and keeps the result in obtainedStartDate.
     */
    public Date getParsedStartDate() {


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);


        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        // Unlike the other date getters, this one checks for null first; it returns null without
        // attempting a parse and leaves obtainedStartDate as it was.
        if (StartDate == null) {
            return null;
        }

        obtainedStartDate = null;
        try {
            obtainedStartDate = sdf.parse(StartDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = sdf1.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = sdf2.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = sdf3.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return obtainedStartDate;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public ArrayList<AttachmentViewModel> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<AttachmentViewModel> attachments) {
        this.attachments = attachments;
    }

    public ArrayList<ChatViewModel> getComments() {
        return comments;
    }

    public void setComments(ArrayList<ChatViewModel> comments) {
        this.comments = comments;
    }

    public List<History> getHistory() {
        return history;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

    public boolean isRejected() {
        return IsRejected;
    }

    public void setRejected(boolean rejected) {
        IsRejected = rejected;
    }

    public boolean isReassigned() {
        return IsReassigned;
    }

    public void setReassigned(boolean reassigned) {
        IsReassigned = reassigned;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public EpmInfo getEpmInfo() {
        return epmInfo;
    }

    public void setEpmInfo(EpmInfo epmInfo) {
        this.epmInfo = epmInfo;
    }

    /**
     * Unwraps Title the same way getUnit unwraps Unit: a JSON MultiLingualName gives its
     * getValue(), while plain text or null comes back as stored.
     */
    public String getTitle() {
        try {

            String jsonToParse = Title;
            Gson gson = new Gson();
            MultiLingualName multiLingualName = gson.fromJson(jsonToParse, MultiLingualName.class);
            if (multiLingualName != null)
                return multiLingualName.getValue();
            else
                return Title;

        } catch (Exception e) {
            return Title;
        }
    }

    /**
     * Stores the text as given; getTitle unwraps it again the next time it runs.
     */
    public void setTitle(String title) {
        Title = title;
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

    /**
     * Read from "ScoreNew", separately from score, which is read from "Score".
     */
    public Integer getScoreNew() {
        return ScoreNew;
    }

    public void setScoreNew(Integer scoreNew) {
        ScoreNew = scoreNew;
    }
}
