/*
 * Mirrors a key point as Gson reads it from the server. Every field is marked @Expose and named by
 * @SerializedName, so it also deserializes under a Gson that accepts only exposed fields. Unlike
 * KeyPoint, it keeps dates as raw strings with no parsing, holds counts and flags as nullable
 * boxed types, and nests User, Tag and AllowedAction objects. getTitle is the only accessor with
 * logic: it decodes the stored title as a MultiLingualName JSON object when it can, and otherwise
 * returns the raw text.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Java serialization writes every non-transient field, so each held type, including User, Tag and
 * AllowedAction, has to be Serializable for writeObject to succeed.
 */
public class KeyPointViewModel implements Serializable
{
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Title")
    private String title;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    /**
     * Builds a new Gson on each call and tries to read the title as a MultiLingualName, returning
     * that object's getValue. A null or empty title makes fromJson return null, so the raw title
     * comes back. Plain text such as Quarterly goal is not a JSON object, so Gson throws and the
     * catch returns the text unchanged.
     */
    public String getTitle()
    {
        Gson gson = new Gson();
        try
        {
            // The title may be a JSON multilingual name or plain text
            String dataString = title;
            MultiLingualName fields = gson.fromJson(dataString, MultiLingualName.class);
            if (fields != null)
            {
                return fields.getValue();
            } else
            {
                return title;
            }
        }catch (Exception e){
            return title;
        }
    }
    public void setTitle(String title) { this.title = title; }
    /**
     * Public as well as wrapped by accessors; Gson fills it from StartDate as a raw string that
     * nothing in this class parses.
     */
    @Expose
    @SerializedName("StartDate")
    public String startDate;
    public String getStartDate() { return startDate; }
    public void setStartDate(String startDate) { this.startDate = startDate; }

    @Expose
    @SerializedName("DueDate")
    public String dueDate;
    public String getDueDate() { return dueDate; }
    public void setDueDate(String dueDate) { this.dueDate = dueDate; }

    @Expose
    @SerializedName("CutOffDate")
    public String cutOffDate;
    public String getCutOffDate() { return cutOffDate; }
    public void setCutOffDate(String cutOffDate) { this.cutOffDate = cutOffDate; }

    @Expose
    @SerializedName("KeyPointReminder")
    private Integer keyPointReminder;

    public Integer getKeyPointReminder() { return keyPointReminder; }
    public void setKeyPointReminder(Integer reminder) { this.keyPointReminder = reminder; }

    /**
     * Reads the lowercase key status, unlike the capitalised keys used by most fields here.
     */
    @Expose
    @SerializedName("status")
    private Integer keyPointStatus;

    public Integer getKeyPointStatus() { return keyPointStatus; }
    public void setKeyPointStatus(Integer status) { this.keyPointStatus = status; }

    /**
     * Uses the same Team_TeamId key that KeyPoint maps to TeamTeamId.
     */
    @Expose
    @SerializedName("Team_TeamId")
    private Integer teamId;
    public Integer getTeamId() { return teamId; }
    public void setTeamId(Integer teamId) { this.teamId = teamId; }

    @Expose
    @SerializedName("CreatedBy_UserId")
    private Integer CreatedBy_UserId;
    public Integer getCreatedBy_UserId() { return CreatedBy_UserId; }
    public void setCreatedBy_UserId(Integer createdBy_UserId) { this.CreatedBy_UserId = createdBy_UserId; }

    @Expose
    @SerializedName("ParentName")
    private String ParentName;
    public String getParentName() { return ParentName; }
    public void setParentName(String parentName) { this.ParentName = parentName; }

    /**
     * Gson builds nested objects such as this User from a JSON object under createdBy; a missing
     * key leaves the field null.
     */
    @Expose
    @SerializedName("createdBy")
    private User createdBy;
    public User getCreatedBy() { return createdBy; }
    public void setCreatedBy(User createdBy) { this.createdBy = createdBy; }

    @Expose
    @SerializedName("CreationDate")
    private String CreationDate;
    public String getCreationDate() { return CreationDate; }
    public void setCreationDate(String creationDate) { this.CreationDate = creationDate; }

    @Expose
    @SerializedName("MeasureCount")
    private Integer MeasureCount;
    public Integer getMeasureCount() { return MeasureCount; }
    public void setMeasureCount(Integer measureCount) { this.MeasureCount = measureCount; }

    /**
     * Gson fills the list in JSON array order; a missing key leaves null, not an empty list.
     */
    @Expose
    @SerializedName("allowedActions")
    private ArrayList<AllowedAction> allowedActions;

    public ArrayList<AllowedAction> getAllowedActions() { return allowedActions; }
    public void setAllowedActions(ArrayList<AllowedAction> actions) { this.allowedActions = actions; }


    /**
     * BigDecimal keeps the number exactly as sent in the JSON, with no rounding through double.
     */
    @Expose
    @SerializedName("MeasureTargetValue")
    private BigDecimal MeasureTargetValue;

    public BigDecimal getMeasureTargetValue()
    {
        return MeasureTargetValue;
    }
    public void setMeasureTargetValue(BigDecimal measureTargetValue)
    {
        this.MeasureTargetValue = measureTargetValue;
    }
    @Expose
    @SerializedName("MeasureActualValue")
    private BigDecimal MeasureActualValue;
    public BigDecimal getMeasureActualValue()
    {
        return MeasureActualValue;
    }
    public void setMeasureActualValue(BigDecimal measureActualValue)
    {
        this.MeasureActualValue = measureActualValue;
    }

    @Expose
    @SerializedName("Score")
    private Integer Score;

    public Integer getScore()
    {
        return Score;
    }
    public void setScore(Integer score)
    {
        this.Score = score;
    }

    @Expose
    @SerializedName("SignatureCount")
    private Integer SignatureCount;

    public Integer getSignatureCount()
    {
        return SignatureCount;
    }
    public void setSignatureCount(Integer signatureCount)
    {
        this.SignatureCount = signatureCount;
    }

    /**
     * Boxed, so an absent key means null rather than false; callers get three states to handle.
     */
    @Expose
    @SerializedName("HasLoggedInUserSign")
    private Boolean HasLoggedInUserSign;

    public Boolean getHasLoggedInUserSign()
    {
        return HasLoggedInUserSign;
    }
    public void setHasLoggedInUserSign(Boolean hasLoggedInUserSign)
    {
        HasLoggedInUserSign = hasLoggedInUserSign;
    }


    /**
     * Only the key LabelGroupId is read here, while KeyPoint also accepts LabelGroupID.
     */
    @Expose
    @SerializedName("LabelGroupId")
    private Integer LabelGroupId;

    public Integer getLabelGroupId()
    {
        return LabelGroupId;
    }
    public void setLabelGroupId(Integer labelGroupId)
    {
        LabelGroupId = labelGroupId;
    }
    @Expose
    @SerializedName("Owner_UserId")
    private Integer Owner_UserId;

    public Integer getOwner_UserId()
    {
        return Owner_UserId;
    }
    public void setOwner_UserId(Integer owner_UserId)
    {
        Owner_UserId = owner_UserId;
    }

    @Expose
    @SerializedName("AssignedBy_UserId")
    private Integer AssignedBy_UserId;

    public Integer getAssignedBy_UserId()
    {
        return AssignedBy_UserId;
    }
    public void setAssignedBy_UserId(Integer assignedBy_UserId)
    {
        AssignedBy_UserId = assignedBy_UserId;
    }

    @Expose
    @SerializedName("userOwner")
    private User userOwner;

    public User getUserOwner()
    {
        return userOwner;
    }
    public void setUserOwner(User userOwner)
    {
        this.userOwner = userOwner;
    }

    @Expose
    @SerializedName("assignedBy")
    private User assignedBy;

    public User getAssignedBy()
    {
        return assignedBy;
    }
    public void setAssignedBy(User assignedBy)
    {
        this.assignedBy = assignedBy;
    }

    @Expose
    @SerializedName("FieldCount")
    private Integer FieldCount;

    public Integer getFieldCount()
    {
        return FieldCount;
    }
    public void setFieldCount(Integer fieldCount)
    {
        FieldCount = fieldCount;
    }
    /**
     * The accessors are named getSigned and setSigned rather than after the field; Gson ignores
     * accessors and sets the field directly by reflection.
     */
    @Expose
    @SerializedName("IsSigned")
    private Boolean IsSigned;

    public Boolean getSigned()
    {
        return IsSigned;
    }
    public void setSigned(Boolean signed)
    {
        IsSigned = signed;
    }
    @Expose
    @SerializedName("AttachmentCount")
    private Integer AttachmentCount;

    public Integer getAttachmentCount()
    {
        return AttachmentCount;
    }
    public void setAttachmentCount(Integer attachmentCount)
    {
        AttachmentCount = attachmentCount;
    }
    @Expose
    @SerializedName("RatedMeasureCount")
    private Integer RatedMeasureCount;

    public Integer getRatedMeasureCount()
    {
        return RatedMeasureCount;
    }
    public void setRatedMeasureCount(Integer ratedMeasureCount)
    {
        RatedMeasureCount = ratedMeasureCount;
    }
    @Expose
    @SerializedName("RelationCount")
    private Integer RelationCount;

    public Integer getRelationCount()
    {
        return RelationCount;
    }
    public void setRelationCount(Integer relationCount)
    {
        RelationCount = relationCount;
    }
    @Expose
    @SerializedName("CommentCount")
    private Integer CommentCount;
    public Integer getCommentCount()
    {
        return CommentCount;
    }
    public void setCommentCount(Integer commentCount)
    {
        CommentCount = commentCount;
    }
    /**
     * Stays null when the key is absent, whereas KeyPoint holds the same flag as a primitive that
     * defaults to false.
     */
    @Expose
    @SerializedName("IsLocked")
    private Boolean IsLocked;
    public Boolean getLocked() { return IsLocked; }
    public void setLocked(Boolean locked) { IsLocked = locked; }

    @Expose
    @SerializedName("IsCutOffLocked")
    private Boolean IsCutOffLocked;
    public Boolean getCutOffLocked() { return IsCutOffLocked; }
    public void setCutOffLocked(Boolean locked) { IsCutOffLocked = locked; }
    /**
     * Filled from a JSON array under the lowercase key tags; null when the key is absent.
     */
    @Expose
    @SerializedName("tags")
    private ArrayList<Tag> tags;
    public ArrayList<Tag> getTags()
    {
        return tags;
    }
    public void setTags(ArrayList<Tag> tags)
    {
        this.tags = tags;
    }
}
