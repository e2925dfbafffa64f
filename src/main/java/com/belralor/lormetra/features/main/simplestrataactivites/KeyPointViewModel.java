/*
 * Carries one key point as Gson maps it from JSON, with one @SerializedName/@Expose pair for each
 * key and a plain getter and setter for each field. Every field is a boxed or reference type, so a
 * key missing from the JSON leaves null, and callers that unbox must allow for that. The date
 * fields stay as raw strings and are never parsed here. getTitle is the only accessor with logic:
 * it tries to read the stored title as a multilingual JSON object and falls back to the raw text.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * It has no Parcelable or Serializable support, so passing it between components needs some other
 * form, such as its JSON.
 */
public class KeyPointViewModel {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * The three date fields are public as well as having accessors, so they can be changed without
     * going through the setters.
     */
    @SerializedName("StartDate")
    @Expose
    public String startDate;
    @SerializedName("DueDate")
    @Expose
    public String dueDate;
    /**
     * The key casing is mixed across the fields ("cutOffDate", "status", "tags" and "team" against
     * "DueDate" and "Title"), so the exact annotation string must be kept when renaming.
     */
    @SerializedName("cutOffDate")
    @Expose
    public String cutOffDate;
    @SerializedName("KeyPointReminder")
    @Expose
    private Integer keyPointReminder;
    /**
     * The JSON key "status" fills keyPointStatus, which is read through getKeyPointStatus.
     */
    @SerializedName("status")
    @Expose
    private Integer keyPointStatus;
    @SerializedName("tags")
    @Expose
    private ArrayList<Tag> tags;
    /**
     * Both the team id and a nested team object are mapped, and either can be present without the
     * other.
     */
    @SerializedName("Team_TeamId")
    @Expose
    private Integer teamId;
    @SerializedName("team")
    @Expose
    private Team team;
    /**
     * The same split applies to the creator, owner and assigner: a bare user id and a separate
     * nested User object, each filled on its own.
     */
    @SerializedName("CreatedBy_UserId")
    @Expose
    private Integer CreatedBy_UserId;
    @SerializedName("createdBy")
    @Expose
    private User createdBy;
    @SerializedName("ParentName")
    @Expose
    private String ParentName;
    @SerializedName("CreationDate")
    @Expose
    private String CreationDate;
    @SerializedName("MeasureCount")
    @Expose
    private Integer MeasureCount;
    /**
     * Gson fills this as a fresh ArrayList when the key is present; otherwise it stays null,
     * because there is no initializer.
     */
    @SerializedName("allowedActions")
    @Expose
    private ArrayList<AllowedAction> allowedActions;
    /**
     * BigDecimal keeps the decimal digits exactly as they appear in the JSON number.
     */
    @SerializedName("MeasureTargetValue")
    @Expose
    private BigDecimal MeasureTargetValue;
    @SerializedName("MeasureActualValue")
    @Expose
    private BigDecimal MeasureActualValue;
    @SerializedName("Score")
    @Expose
    private Integer Score;
    @SerializedName("SignatureCount")
    @Expose
    private Integer SignatureCount;
    /**
     * Boxed Boolean, so it is null when the key is absent. The same applies to IsSigned, IsLocked
     * and IsCutOffLocked.
     */
    @SerializedName("HasLoggedInUserSign")
    @Expose
    private Boolean HasLoggedInUserSign;
    @SerializedName("LabelGroupId")
    @Expose
    private Integer LabelGroupId;
    @SerializedName("Owner_UserId")
    @Expose
    private Integer Owner_UserId;
    @SerializedName("AssignedBy_UserId")
    @Expose
    private Integer AssignedBy_UserId;

    @SerializedName("userOwner")
    @Expose
    private User userOwner;
    @SerializedName("assignedBy")
    @Expose
    private User assignedBy;
    @SerializedName("FieldCount")
    @Expose
    private Integer FieldCount;
    @SerializedName("IsSigned")
    @Expose
    private Boolean IsSigned;
    @SerializedName("AttachmentCount")
    @Expose
    private Integer AttachmentCount;
    @SerializedName("RatedMeasureCount")
    @Expose
    private Integer RatedMeasureCount;
    @SerializedName("RelationCount")
    @Expose
    private Integer RelationCount;
    @SerializedName("CommentCount")
    @Expose
    private Integer CommentCount;
    @SerializedName("IsLocked")
    @Expose
    private Boolean IsLocked;
    @SerializedName("IsCutOffLocked")
    @Expose
    private Boolean IsCutOffLocked;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the localized value when the stored title is a JSON object that Gson can map to
     * MultiLingualName. Otherwise it returns the stored text unchanged.
     */
    public String getTitle() {
        try {
            // A new Gson is built on every call, so repeated calls redo the full parse.
            Gson gson = new Gson();
            MultiLingualName multiLingualName = gson.fromJson(this.title, MultiLingualName.class);
            // fromJson returns null for a null or empty title, so both of those come back
            // unchanged through the else branch.
            if (multiLingualName != null) {
                return multiLingualName.getValue();

            } else {
                return this.title;
            }
        } catch (Exception e) {
            // Plain text that is not a JSON object, such as a single word, makes fromJson throw,
            // and the raw title is returned instead.
            return this.title;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getCutOffDate() {
        return cutOffDate;
    }

    public void setCutOffDate(String cutOffDate) {
        this.cutOffDate = cutOffDate;
    }

    public Integer getKeyPointReminder() {
        return keyPointReminder;
    }

    public void setKeyPointReminder(Integer keyPointReminder) {
        this.keyPointReminder = keyPointReminder;
    }

    public Integer getKeyPointStatus() {
        return keyPointStatus;
    }

    public void setKeyPointStatus(Integer keyPointStatus) {
        this.keyPointStatus = keyPointStatus;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public Integer getCreatedBy_UserId() {
        return CreatedBy_UserId;
    }

    public void setCreatedBy_UserId(Integer CreatedBy_UserId) {
        this.CreatedBy_UserId = CreatedBy_UserId;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(User createdBy) {
        this.createdBy = createdBy;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String ParentName) {
        this.ParentName = ParentName;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public Integer getMeasureCount() {
        return MeasureCount;
    }

    public void setMeasureCount(Integer MeasureCount) {
        this.MeasureCount = MeasureCount;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<AllowedAction> getAllowedActions() {
        return allowedActions;
    }

    public void setAllowedActions(ArrayList<AllowedAction> allowedActions) {
        this.allowedActions = allowedActions;
    }

    public BigDecimal getMeasureTargetValue() {
        return MeasureTargetValue;
    }

    public void setMeasureTargetValue(BigDecimal MeasureTargetValue) {
        this.MeasureTargetValue = MeasureTargetValue;
    }

    public BigDecimal getMeasureActualValue() {
        return MeasureActualValue;
    }

    public void setMeasureActualValue(BigDecimal MeasureActualValue) {
        this.MeasureActualValue = MeasureActualValue;
    }

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer Score) {
        this.Score = Score;
    }

    public Integer getSignatureCount() {
        return SignatureCount;
    }

    public void setSignatureCount(Integer SignatureCount) {
        this.SignatureCount = SignatureCount;
    }

    public Boolean getHasLoggedInUserSign() {
        return HasLoggedInUserSign;
    }

    public void setHasLoggedInUserSign(Boolean HasLoggedInUserSign) {
        this.HasLoggedInUserSign = HasLoggedInUserSign;
    }

    public Integer getLabelGroupId() {
        return LabelGroupId;
    }

    public void setLabelGroupId(Integer LabelGroupId) {
        this.LabelGroupId = LabelGroupId;
    }

    public Integer getOwner_UserId() {
        return Owner_UserId;
    }

    public void setOwner_UserId(Integer Owner_UserId) {
        this.Owner_UserId = Owner_UserId;
    }

    public Integer getAssignedBy_UserId() {
        return AssignedBy_UserId;
    }

    public void setAssignedBy_UserId(Integer AssignedBy_UserId) {
        this.AssignedBy_UserId = AssignedBy_UserId;
    }

    public User getUserOwner() {
        return userOwner;
    }

    public void setUserOwner(User userOwner) {
        this.userOwner = userOwner;
    }

    public User getAssignedBy() {
        return assignedBy;
    }

    public void setAssignedBy(User assignedBy) {
        this.assignedBy = assignedBy;
    }

    public Integer getFieldCount() {
        return FieldCount;
    }

    public void setFieldCount(Integer FieldCount) {
        this.FieldCount = FieldCount;
    }

    /**
     * Maps to the "IsSigned" key and returns null when that key is missing, not false.
     */
    public Boolean getSigned() {
        return IsSigned;
    }

    public void setSigned(Boolean IsSigned) {
        this.IsSigned = IsSigned;
    }

    public Integer getAttachmentCount() {
        return AttachmentCount;
    }

    public void setAttachmentCount(Integer AttachmentCount) {
        this.AttachmentCount = AttachmentCount;
    }

    public Integer getRatedMeasureCount() {
        return RatedMeasureCount;
    }

    public void setRatedMeasureCount(Integer RatedMeasureCount) {
        this.RatedMeasureCount = RatedMeasureCount;
    }

    public Integer getRelationCount() {
        return RelationCount;
    }

    public void setRelationCount(Integer RelationCount) {
        this.RelationCount = RelationCount;
    }

    public Integer getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(Integer CommentCount) {
        this.CommentCount = CommentCount;
    }

    /**
     * Mirrors the "IsLocked" key; a missing key gives null, and getCutOffLocked behaves the same
     * way for "IsCutOffLocked".
     */
    public Boolean getLocked() {
        return IsLocked;
    }

    public void setLocked(Boolean IsLocked) {
        this.IsLocked = IsLocked;
    }

    public Boolean getCutOffLocked() {
        return IsCutOffLocked;
    }

    public void setCutOffLocked(Boolean IsCutOffLocked) {
        this.IsCutOffLocked = IsCutOffLocked;
    }

    /**
     * Null when the "tags" key is missing; otherwise it is the list Gson built, returned directly.
     */
    public ArrayList<Tag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

}
