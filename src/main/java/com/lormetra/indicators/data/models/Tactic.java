/*
 * Holds one tactic that Gson fills from JSON and that Android components pass to each other as a
 * Parcel. Gson fills the fields by their serialized names. The getters for title, unit and
 * condition turn stored raw values into display text, and for title and unit they do this by first
 * trying to read the value as a multilingual JSON object. writeToParcel and the Parcel constructor
 * must write and read the same fields in the same order, because a Parcel carries no field names.
 * Fields outside that sequence, such as LabelGroupId, TemplateId and conditionValue, come back as
 * their defaults after a round trip.
 */
package com.lormetra.indicators.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements both Serializable and Parcelable, so it can go into a Bundle either way; the static
 * CREATOR below is the Parcelable entry point.
 */
public class Tactic implements Serializable, Parcelable {
    /**
     * Gson reads this from either the TacticTitle or the Title JSON key; the stored string may be
     * plain text or a multilingual JSON object, which getTacticTitle resolves.
     */
    @SerializedName(alternate = "Title", value = "TacticTitle")
    private String TacticTitle;
    public int IndicatorCount;
    @SerializedName("CreatedBy_UserId")
    private int createdByUserId;
    private Category category;
    private int definition;
    /**
     * Comparison code read by getConditionValue, where 1, 2 and 3 map to fixed labels; both
     * constructors start it at 2 before anything else sets it.
     */
    private int condition;
    /**
     * Returned by getConditionValue only when condition is not 1, 2 or 3.
     */
    private String conditionValue;
    private BigDecimal TargetValue;
    private BigDecimal ActualValue;
    @SerializedName("IsSigned")
    private boolean isSigned;
    private CreatedBy createdBy;
    @SerializedName("TacticBeneficiary_BeneficiaryId")
    private Integer TacticBeneficiaryBeneficiaryId;
    public Integer TemplateId;
    @SerializedName("IndicatorParentName")
    private String CascadeTacticParentName;
    private int TacticId;
    private int TacticOrganizationOrganizationId;
    private int AttachmentCount;
    private String TacticDueDate;
    private String TacticStartDate;
    private String ParentName;
    private boolean IsCascaded;
    /**
     * Raw unit text that may be a multilingual JSON object; read it through getUnit rather than
     * directly.
     */
    String Unit;

    private int LabelGroupId;
    Integer Weight;

    private Integer Score;
    private int FieldCount;

    @SerializedName("CommentCount")
    private int commentCount;

    @SerializedName("RelationCount")
    private int relationCount;

    private boolean IsLocked;

    private List<AllowedAction> AllowedActions;
    private int TacticStatus;
    /**
     * Written and read with writeSerializable and readSerializable in the parcel, so a null date
     * comes back as null.
     */
    Date obtainedDueDate;
    private String ExpectationUnitOther;
    private String ExpectationNameOther;
    private String ExpectationDescriptionOther;
    private String TacticDescription;
    private String TacticNotes;
    private String tacticStatusValue;
    Date obtainedStartDate;
    @SerializedName("tags")
    @Expose
    private List<Tag> tags = null;

    public Integer getWeight() {
        return Weight;
    }

    public void setWeight(Integer weight) {
        Weight = weight;
    }

    /**
     * Maps condition 1, 2 and 3 to "Less Than", "More Than" and "Equal To"; any other value, such
     * as 0, returns the raw conditionValue field, which may be null.
     */
    public String getConditionValue() {
        if (condition == 1){
            return "Less Than";
        }else if (condition == 2){
            return "More Than";
        }else  if (condition==3){
            return "Equal To";
        }else {
            return conditionValue;
        }
    }



    /**
     * AllowedActions starts as an empty list and condition as 2, so a tactic built in code reports
     * "More Than" until setCondition changes it.
     */
    public Tactic() {
        AllowedActions = new ArrayList<>();
        condition=2;
    }
    public Integer getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(Integer templateId) {
        TemplateId = templateId;
    }
    /**
     * Rebuilds a tactic in exactly the order writeToParcel wrote it; a change on one side must be
     * mirrored on the other, or every later field reads shifted bytes. The defaults set first are
     * overwritten by the read values, and AllowedActions becomes null when its flag byte says no
     * list was written.
     */
    protected Tactic(Parcel in) {
        AllowedActions = new ArrayList<>();

        condition = 2;

        createdByUserId = in.readInt();
        FieldCount = in.readInt();
        CascadeTacticParentName = in.readString();
        AttachmentCount = in.readInt();
        Score = (Integer) in.readValue(Integer.class.getClassLoader());
        byte isSignedVal = in.readByte();
        // Byte 0x01 means true and 0x00 means false.
        isSigned = isSignedVal == 0x02 ? null : isSignedVal != 0x00;
        // The cascaded byte comes right after isSigned in the stream, so it is read here but
        // converted only after category, which keeps the read order matching the write order.
        byte isCascadedVal = in.readByte();
        definition = in.readInt();
        condition = in.readInt();
        Weight = (Integer) in.readValue(Integer.class.getClassLoader());
        category = (Category) in.readValue(Category.class.getClassLoader());
        IsCascaded = isCascadedVal == 0x02 ? null : isCascadedVal != 0x00;
        TargetValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        ActualValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        TacticBeneficiaryBeneficiaryId = (Integer) in.readValue(Integer.class.getClassLoader());
        TacticTeamTeamId = (Integer) in.readValue(Integer.class.getClassLoader());
        TacticId = in.readInt();
        TacticTitle = in.readString();
        TacticDescription = in.readString();
        TacticOrganizationOrganizationId = in.readInt();
        createdBy = (CreatedBy) in.readValue(CreatedBy.class.getClassLoader());
        TacticNotes = in.readString();
        TacticStatus= in.readInt();
        TacticDueDate = in.readString();
        TacticStartDate = in.readString();
        ParentName = in.readString();
        Unit = in.readString();
        // A flag byte of 0x01 means a list follows; any other value means tags was null when
        // written.
        if (in.readByte() == 0x01) {
            tags = new ArrayList();
            in.readList(tags, Tag.class.getClassLoader());
        } else {
            tags = null;
        }
        // The two dates sit between the tags flag and the AllowedActions flag, matching
        // writeToParcel.
        obtainedDueDate = (Date) in.readSerializable();
        obtainedStartDate = (Date) in.readSerializable();
        if (in.readByte() == 0x01) {
            AllowedActions = new ArrayList();
            in.readList(AllowedActions, AllowedAction.class.getClassLoader());
        } else {
            AllowedActions = null;
        }
        commentCount = in.readInt();
        relationCount = in.readInt();
        IndicatorCount = in.readInt();
        tacticStatusValue= in.readString();

        byte isLockedVal = in.readByte();
        IsLocked = isLockedVal == 0x02 ? null : isLockedVal != 0x00;

    }
    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public boolean isLocked() {
        return IsLocked;
    }

    public void setLocked(boolean locked) {
        this.IsLocked = locked;
    }


    public int getAttachmentCount() {
        return AttachmentCount;
    }

    public void setAttachmentCount(int attachmentCount) {
        this.AttachmentCount = attachmentCount;
    }

    public boolean getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }




    public String getExpectationUnitOther() {
     // Falls back to getUnit when this field is null or empty, so an empty string is handled the
     // same way as null.
     if( ExpectationUnitOther==null || ExpectationUnitOther.isEmpty()) return getUnit();
        return  ExpectationUnitOther;
    }

    public void setExpectationUnitOther(String expectationUnitOther) {
        ExpectationUnitOther = expectationUnitOther;
    }



    /**
     * Tries to parse Unit as a MultiLingualName JSON object and returns its getValue() only when
     * the parsed object has a non-null getEn(); otherwise it returns the raw string. A plain value
     * such as kg is not a JSON object, so Gson throws and the catch returns kg unchanged. A null
     * Unit makes Gson return null, so the method returns null.
     */
    public String getUnit() {
        try{
        String unitMultiLingual =  Unit;
        MultiLingualName unitObject = new Gson().fromJson(unitMultiLingual, MultiLingualName.class);
        if (unitObject != null && unitObject.getEn() != null) {
            return unitObject.getValue();

        } else {
            return Unit;
        }
        }catch (Exception e){
            return Unit;
        }
    }

    public void setUnit(String unit) {
        this.Unit = unit;
    }

    public int getFieldCount() {
        return FieldCount;
    }

    public void setFieldCount(int fieldCount) {
        this.FieldCount = fieldCount;
    }

    /**
     * Returns the Score field, which is null when no score was given.
     */
    public Integer getTacticScore() {
        return Score;
    }

    public void setTacticScore(Integer tacticScore) {
        Score = tacticScore;
    }

    public int getLabelGroupId() {
        return LabelGroupId;
    }

    public void setLabelGroupId(int labelGroupId) {
        LabelGroupId = labelGroupId;
    }

    public int getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(int createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public Integer getTacticBeneficiaryBeneficiaryId() {
        return TacticBeneficiaryBeneficiaryId;
    }

    public Integer getTacticTeamTeamId() {
        return TacticTeamTeamId;
    }

    /**
     * Gson fills this from the TacticTeam_TeamId key; the parcel carries it through writeValue, so
     * a null value survives the round trip.
     */
    @SerializedName("TacticTeam_TeamId")
    private Integer TacticTeamTeamId;


    public int getTacticId() {
        return TacticId;
    }

    public void setTacticId(int tacticId) {
        TacticId = tacticId;
    }

    public int getIndicatorCount() {
        return IndicatorCount;
    }

    /**
     * Parses the title the same way getUnit parses the unit, but uses any non-null parsed object
     * even when its getEn() is null; a title that is null or cannot be parsed returns the stored
     * string.
     */
    public String getTacticTitle() {
        try{
            String titleMultiLingual =  TacticTitle;
            MultiLingualName titleObject = new Gson().fromJson(titleMultiLingual, MultiLingualName.class);
            if (titleObject != null) {
                    return titleObject.getValue();

            } else {
                return TacticTitle;
            }
        }catch (Exception e){
            return TacticTitle;
        }

    }

    public void setTacticTitle(String tacticTitle) {
        this.TacticTitle = tacticTitle;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }




    public boolean isCascaded() {
        return IsCascaded;
    }

    public void setCascaded(boolean cascaded) {
        IsCascaded = cascaded;
    }

    public BigDecimal getTargetValue() {
        return TargetValue;
    }

    public void setTargetValue(BigDecimal targetValue) {
        TargetValue = targetValue;
    }

    public BigDecimal getActualValue() {
        return ActualValue;
    }

    public void setActualValue(BigDecimal actualValue) {
        ActualValue = actualValue;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getRelationCount() {
        return relationCount;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel passes the
     * Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<Tactic> CREATOR = new Parcelable.Creator<Tactic>() {
        @Override
        public Tactic createFromParcel(Parcel in) {
            return new Tactic(in);
        }

        @Override
        public Tactic[] newArray(int size) {
            return new Tactic[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        try {
            dest.writeInt(createdByUserId);
            dest.writeInt(FieldCount);
            dest.writeString(CascadeTacticParentName);
            dest.writeInt(AttachmentCount);
            dest.writeValue(Score);

            dest.writeByte((byte) (isSigned == true ? 0x01 : 0x00));
            dest.writeByte((byte) (IsCascaded == true ? 0x01 : 0x00));
            dest.writeInt(definition);
            dest.writeInt(condition);
            dest.writeValue(Weight);
            dest.writeValue(category);
            dest.writeValue(TargetValue);
            dest.writeValue(ActualValue);
            dest.writeValue(TacticBeneficiaryBeneficiaryId);
            dest.writeValue(TacticTeamTeamId);
            dest.writeInt(TacticId);
            dest.writeString(TacticTitle);
            dest.writeString(TacticDescription);
            dest.writeInt(TacticOrganizationOrganizationId);
            dest.writeValue(createdBy);
            dest.writeString(TacticNotes);
            dest.writeInt(TacticStatus);
            dest.writeString(TacticDueDate);
            dest.writeString(TacticStartDate);
            dest.writeString(ParentName);
            dest.writeString(Unit);
            if (tags == null) {
                dest.writeByte((byte) 0x00);
            } else {
                dest.writeByte((byte) 0x01);
                dest.writeList(tags);
            }
            dest.writeSerializable(obtainedDueDate);
            dest.writeSerializable(obtainedStartDate);
            if (AllowedActions == null) {
                dest.writeByte((byte) 0x00);
            } else {
                dest.writeByte((byte) 0x01);
                dest.writeList(AllowedActions);
            }
            dest.writeInt(commentCount);
            dest.writeInt(relationCount);
            dest.writeInt(IndicatorCount);
            dest.writeString(tacticStatusValue);
            dest.writeByte((byte) (IsLocked == true ? 0x01 : 0x00));

        } catch (NullPointerException unused) {

        }
    }
}
