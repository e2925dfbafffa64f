/*
 * Holds one tactic record as Gson fills it from JSON, and carries it between Android components
 * either by Java serialization or by a hand-written Parcel format. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, with one byte per boolean and a
 * one-byte flag before each list. getTacticTitle and getUnit treat the stored string as a possible
 * JSON object of names, parse it on every call, and fall back to the raw text.
 * getExpectationUnitOther and getConditionValue build display text on top of these stored values.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.responsebeans.simplestrata.CreatedBy;
import com.lormetra.indicators.data.models.Category;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The two serialization paths are separate. Java serialization works from the fields themselves,
 * while the Parcel path covers only the fields that writeToParcel names, in its fixed order.
 */
public class Tactic implements Serializable, Parcelable
{

    /**
     * Filled from the JSON key IndicatorParentName rather than a key spelled like the field. It is
     * the third value in the parcel, after two ints.
     */
    @SerializedName("IndicatorParentName")
    private String CascadeTacticParentName;

    @SerializedName("CreatedBy_UserId")
    private int createdByUserId;

    /**
     * Without SerializedName, Gson binds this field and the others like it to a key spelled
     * exactly as the field, here FieldCount.
     */
    private int FieldCount;

    private int AttachmentCount;

    /**
     * Boxed Integer, so an absent or null JSON value stays null. In the parcel it goes through
     * writeValue and readValue, which can carry that null.
     */
    @SerializedName("TacticBeneficiary_BeneficiaryId")
    private Integer TacticBeneficiaryBeneficiaryId;

    @SerializedName("TacticTeam_TeamId")
    private Integer TacticTeamTeamId;

    private int TacticId;

    /**
     * Either TacticTitle or Title is accepted as the JSON key. The stored text may itself be a
     * JSON object, which getTacticTitle unpacks.
     */
    @SerializedName(value = "TacticTitle", alternate = {"Title"})
    private String TacticTitle;

    private Category category;

    private String TacticDescription;



    private String ParentName;

    private int TacticOrganizationOrganizationId;

    private CreatedBy createdBy;
    private String TacticNotes;
    private int definition;
    /**
     * Defaults to 2, so a tactic built without a condition reports More Than from
     * getConditionValue. Only the codes 1 to 3 have fixed labels.
     */
    private int condition = 2;
    /**
     * Returned by getConditionValue only when condition is outside 1 to 3. It is not written to
     * the parcel, so a copy rebuilt from a Parcel holds null here.
     */
    private String conditionValue;


    private int TacticStatus;

    private Integer Score;

    private String TacticDueDate;

    public int IndicatorCount;

    private String TacticStartDate;
    /**
     * Kept alongside the string due and start dates. They travel in the parcel through
     * writeSerializable, which also accepts null.
     */
    Date obtainedDueDate;
    Date obtainedStartDate;

    /**
     * Not part of the parcel format, so a copy rebuilt from a Parcel holds 0.
     */
    private int LabelGroupId;

    @SerializedName("RelationCount")
    private int relationCount;

    private BigDecimal TargetValue;

    private BigDecimal ActualValue;

    /**
     * Raw unit text as received; read it through getUnit to get the parsed value.
     */
    String Unit;

    private boolean IsCascaded;

    @SerializedName("CommentCount")
    private int commentCount;
    private String ExpectationDescriptionOther;
    /**
     * When this is null or empty, getExpectationUnitOther falls back to getUnit.
     */
    private String ExpectationUnitOther;
    private String ExpectationNameOther;

    Integer Weight;

    private String tacticStatusValue;
    private boolean IsLocked;

    /**
     * Public and outside the parcel format, so a parcelled copy holds null.
     */
    public Integer TemplateId;

    /**
     * Starts as null rather than an empty list. The parcel writes 0x00 for null, or 0x01 followed
     * by the list, so the reader can restore the null.
     */
    @Expose
    @SerializedName("tags")
    private List<Tag> tags = null;

    /**
     * Maps the condition code to a label: 1 gives Less Than, 2 gives More Than and 3 gives Equal
     * To. Any other code, for example 4, returns conditionValue as stored.
     */
    public String getConditionValue() {
        if (condition == 1){
            return "Less Than";
        }else if(condition == 2){
            return "More Than";
        }else if(condition == 3){
            return "Equal To";
        }else{
            return this.conditionValue;
        }
    }

    /**
     * Fields keep their declared defaults: condition is 2, tags is null and AllowedActions is an
     * empty list.
     */
    public Tactic() {

    }
    public Integer getTemplateId() {

        return TemplateId;
    }

    public void setTemplateId(Integer templateId) {

        this.TemplateId = templateId;
    }

    public Integer getWeight() {
        return Weight;
    }

    public void setWeight(Integer weight) {
        Weight = weight;
    }


    /**
     * Primitive boolean, so a missing JSON key leaves it false. It takes one byte in the parcel.
     */
    @SerializedName("IsSigned")
    private boolean isSigned;


    public int getCommentCount() {
        return commentCount;
    }

    public int getRelationCount() {
        return relationCount;
    }

    /**
     * Starts as an empty list. A copy read from a Parcel whose flag byte is 0x00 holds null here
     * instead.
     */
    private List<AllowedAction> AllowedActions = new ArrayList<>();


    /**
     * Rebuilds a tactic by reading values in exactly the order writeToParcel wrote them. Reading
     * one value too many or too few shifts every later value. Fields outside that format keep
     * their declared defaults.
     */
    protected Tactic(Parcel in) {
        createdByUserId = in.readInt();
        FieldCount = in.readInt();
        CascadeTacticParentName = in.readString();
        AttachmentCount = in.readInt();
        Score = (Integer) in.readValue(Integer.class.getClassLoader());
        // writeToParcel writes 0x01 or 0x00 here, which read back as true or false.
        byte isSignedVal = in.readByte();
        isSigned = isSignedVal == 0x02 ? null : isSignedVal != 0x00;
        // The IsCascaded byte is read at its place in the stream but only turned into the field
        // after category. Moving this read would misalign every value after it.
        byte IsCascadedVal = in.readByte();
        definition = in.readInt();
        condition = in.readInt();
        Weight = (Integer) in.readValue(Integer.class.getClassLoader());
        category = (Category) in.readValue(Category.class.getClassLoader());
        IsCascaded = IsCascadedVal == 0x02 ? null : IsCascadedVal != 0x00;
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
        TacticStatus = in.readInt();
        TacticDueDate = in.readString();
        TacticStartDate = in.readString();
        ParentName = in.readString();
        Unit = in.readString();
        // A 0x01 flag means a list follows; any other byte leaves tags null, matching what
        // writeToParcel writes for a null list.
        if (in.readByte() == 0x01) {
            tags = new ArrayList<>();
            in.readList(tags, Tag.class.getClassLoader());
        } else {
            tags = null;
        }
        obtainedDueDate = (Date) in.readSerializable();
        obtainedStartDate = (Date) in.readSerializable();
        // Uses the same flag scheme as tags, so a null AllowedActions survives the round trip as
        // null.
        if (in.readByte() == 0x01) {
            AllowedActions = new ArrayList<>();
            in.readList(AllowedActions, AllowedAction.class.getClassLoader());
        } else {
            AllowedActions = null;
        }

        commentCount = in.readInt();
        relationCount = in.readInt();
        IndicatorCount = in.readInt();
        tacticStatusValue = in.readString();
        // The IsLocked byte is the last value in the format and must stay last in both methods.
        byte IsLockedVal = in.readByte();
        IsLocked = IsLockedVal == 0x02 ? null : IsLockedVal != 0x00;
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
        IsLocked = locked;
    }

    public int getAttachmentCount() {
        return AttachmentCount;
    }

    public void setAttachmentCount(int attachmentCount) {
        AttachmentCount = attachmentCount;
    }

    /**
     * Writes the parcel format field by field. This order is the contract the Parcel constructor
     * reads back, so a new field must be added at the same point in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeInt(createdByUserId);
            dest.writeInt(FieldCount);
            dest.writeString(CascadeTacticParentName);
            dest.writeInt(AttachmentCount);
            dest.writeValue(Score);
            // The booleans are primitives, so each costs one byte: 0x01 for true, 0x00 for false.
            dest.writeByte((byte) (isSigned ? 0x01 : 0x00));
            dest.writeByte((byte) (IsCascaded ? 0x01 : 0x00));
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
            // This flag byte lets the reader tell a null list from an empty one.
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
            dest.writeByte((byte)(IsLocked == false ? 0x00 : 0x01));
        }catch (NullPointerException e){

        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild tactics from a Parcel. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<Tactic> CREATOR = new Creator<Tactic>() {
        @Override
        public Tactic createFromParcel(Parcel in) {
            return new Tactic(in);
        }

        @Override
        public Tactic[] newArray(int size) {
            return new Tactic[size];
        }
    };

    public boolean getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }

    /**
     * Returns the override unit when it has text, otherwise the parsed unit. For example, a null
     * ExpectationUnitOther with a Unit of plain text returns that text.
     */
    public String getExpectationUnitOther() {
        if (ExpectationUnitOther == null || ExpectationUnitOther.isEmpty()) {
            return getUnit();
        } else {
            return ExpectationUnitOther;
        }

    }

    public void setExpectationUnitOther(String expectationUnitOther) {
        ExpectationUnitOther = expectationUnitOther;
    }


    /**
     * Parses Unit as a MultiLingualName object and returns getValue() only when the parsed object
     * exists and its getEn() is non-null. A null Unit, an object without that entry, or text that
     * is not a JSON object all return Unit unchanged; in the last case Gson throws and the catch
     * returns it.
     */
    public String getUnit() {

        try {
            // A new Gson is made on each call and nothing is cached, so the parse repeats every
            // time the unit is read.
            Gson gson = new Gson();
            MultiLingualName dto = gson.fromJson(Unit, MultiLingualName.class);

            if (dto != null && dto.getEn() != null) {
                return dto.getValue();
            } else {
                return Unit;
            }

        } catch (Exception ex) {
            return Unit;
        }
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public int getFieldCount() {
        return FieldCount;
    }

    public void setFieldCount(int fieldCount) {
        FieldCount = fieldCount;
    }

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
     * Uses the same parse as getUnit but only requires the parsed object to be non-null, so an
     * object without an en entry still goes through getValue(). Plain text or a parse failure
     * returns the raw title.
     */
    public String getTacticTitle() {

        try {
            Gson gson = new Gson();
            MultiLingualName dto = gson.fromJson(TacticTitle, MultiLingualName.class);

            if (dto != null) {
                return dto.getValue();
            } else {
                return  TacticTitle;
            }

        } catch (Exception ex) {
            return TacticTitle;
        }


    }

    public void setTacticTitle(String tacticTitle) {
        TacticTitle = tacticTitle;
    }


    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }


    /**
     * Returns the raw code; getConditionValue gives the label.
     */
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

    public CreatedBy getCreatedBy() {
        return createdBy;
    }
}
