/*
 * Holds one key result as it arrives as JSON through Gson and as it is passed between Android
 * components as a Parcelable. Gson fills each field from its SerializedName key or, where no
 * annotation is given, from the field name. writeToParcel and the Parcel constructor carry the
 * same fields in one fixed order. Title and Description may hold a JSON object of names, which
 * their getters unwrap. Start and due dates stay as strings until their getters parse them; the
 * parsed results are cached in obtainedStartDate and obtainedDueDate, and those caches are
 * parcelled as well.
 */
package com.lormetra.indicators.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KeyResult implements Serializable, Parcelable {
    /**
     * Gson accepts either key spelling when reading, and writes the value back under LabelGroupId.
     */
    @SerializedName(value = "LabelGroupId", alternate = {"LabelGroupID"})
    private int LabelGroupID;
    @SerializedName("userOwner")
    private User user;
    @SerializedName("RelationCount")
    private int relationCount;
    @SerializedName("Owner_UserId")
    private int ownerId;
    @SerializedName("CreatedBy_UserId")
    private int createdByUserId;
    @SerializedName("IsSigned")
    private boolean isSigned;

    public Integer getRollupType() {
        return RollupType;
    }

    public void setRollupType(Integer rollupType) {
        RollupType = rollupType;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    private int Weight;
    /**
     * Nullable and public. It stays null when the key is absent, and writeValue/readValue keep
     * that null across a parcel.
     */
    public Integer RollupType;

    public Integer getPlannexeProjectId() {
        return PlannexeProjectId;
    }

    public int getActualValueType() {
        return ActualValueType;
    }

    private int ActualValueType;

    /**
     * Has no setter, so only Gson or the Parcel constructor sets it. It is null when the key is
     * absent.
     */
    private Integer PlannexeProjectId;

    public int getRelationCount() {
        return relationCount;
    }

    public boolean isLocked() {
        return IsLocked;
    }

    public void setLocked(boolean locked) {
        IsLocked = locked;
    }

    private boolean IsLocked;

    private int AttachmentCount;


    public int getFieldCount() {
        return FieldCount;
    }

    public void setFieldCount(int fieldCount) {
        FieldCount = fieldCount;
    }

    private int FieldCount;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getLabelGroupId() {
        return LabelGroupID;
    }

    public void setLabelGroupId(int labelGroupId) {
        LabelGroupID = labelGroupId;
    }

    public int getAttachmentCount() {
        return AttachmentCount;
    }

    public void setAttachmentCount(int attachmentCount) {
        AttachmentCount = attachmentCount;
    }

    public int getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(int createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public BigDecimal getStartValue() {
        return StartValue;
    }

    public void setStartValue(BigDecimal startValue) {
        StartValue = startValue;
    }

    public BigDecimal getActualValue() {
        return ActualValue;
    }

    public void setActualValue(BigDecimal actualValue) {
        ActualValue = actualValue;
    }

    /**
     * Never returns null: a missing ParentName comes back as an empty string.
     */
    public String getParentName() {
        if (ParentName != null) {
            return ParentName;
        } else {
            return "";
        }
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    private BigDecimal StartValue;
    private BigDecimal ActualValue;

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public void setSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }

    public int getGOOBGOOBId() {
        return GOOBGOOBId;
    }

    public void setGOOBGOOBId(int GOOBGOOBId) {
        this.GOOBGOOBId = GOOBGOOBId;
    }

    /**
     * Read from and written to JSON under the GOOB_GOOBId key, not the field name.
     */
    @SerializedName("GOOB_GOOBId")
    private int GOOBGOOBId;

    private int Id;
    private String Title;
    private String Description;
    private int definition;
    private int condition;
    private Integer Score;
    private String ParentName;

    /**
     * Has no SerializedName, so Gson matches it to the createdBy key.
     */
    private CreatedBy createdBy;

    public KeyResult() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only would shift every later read onto the wrong value.
     */
    protected KeyResult(Parcel in) {
        relationCount = in.readInt();
        // writeToParcel stores isSigned as 1 or 0, so any nonzero byte reads back as true.
        byte tmpIsSigned = in.readByte();
        isSigned = tmpIsSigned == 2 ? null : tmpIsSigned != 0;
        AttachmentCount = in.readInt();
        FieldCount = in.readInt();
        Id = in.readInt();
        Weight = in.readInt();
        ActualValueType = in.readInt();
        // readValue returns either the boxed value or null, matching writeValue, so nullable
        // Integer fields keep null across the parcel.
        PlannexeProjectId = (Integer) in.readValue(Integer.class.getClassLoader());
        Title = in.readString();
        Description = in.readString();
        ParentName = in.readString();
        definition = in.readInt();
        condition = in.readInt();
        ownerId = in.readInt();
        createdByUserId = in.readInt();
        Score = (Integer) in.readValue(Integer.class.getClassLoader());
        StartValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        ActualValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        createdBy = (CreatedBy) in.readValue(CreatedBy.class.getClassLoader());
        definitionValue = in.readString();
        conditionValue = in.readString();
        Value = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        Unit = in.readString();
        StartDate = in.readString();
        DueDate = in.readString();
        // The cached parse results come back exactly as they were written. They are null unless
        // the matching date getter ran before parcelling.
        obtainedDueDate = (Date) in.readSerializable();
        obtainedStartDate = (Date) in.readSerializable();
        status = in.readInt();
        statusValue = in.readString();
        GOOBGOOBId = in.readInt();
        CreatedByUserId = in.readInt();
        CreationDate = in.readString();
        // A leading flag byte separates a null list (0) from a present one (1), so null and an
        // empty list stay distinct after the round trip.
        if (in.readByte() == 0x01) {
            allowedActions = new ArrayList<AllowedAction>();
            in.readList(allowedActions, AllowedAction.class.getClassLoader());
        } else {
            allowedActions = null;
        }
        commentCount = in.readInt();
        byte tmpIsLocked = in.readByte();
        IsLocked = tmpIsLocked == 2 ? null : tmpIsLocked != 0;
        LabelGroupID = in.readInt();
        MeasureCount = in.readInt();
        RollupType = (Integer) in.readValue(Integer.class.getClassLoader());
        user = (User) in.readValue(User.class.getClassLoader());
    }

    /**
     * Android rebuilds KeyResult objects from a parcel through this public static CREATOR;
     * newArray supplies typed arrays.
     */
    public static final Creator<KeyResult> CREATOR = new Creator<KeyResult>() {
        @Override
        public KeyResult createFromParcel(Parcel in) {
            return new KeyResult(in);
        }

        @Override
        public KeyResult[] newArray(int size) {
            return new KeyResult[size];
        }
    };

    public int getMeasureCount() {
        return MeasureCount;
    }

    public void setMeasureCount(int measureCount) {
        MeasureCount = measureCount;
    }

    @SerializedName("MeasureCount")
    private int MeasureCount;

    public int getCommentCount() {
        return commentCount;
    }

    @SerializedName("CommentCount")
    private int commentCount;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Treats Title as JSON and returns the En value of the MultiLingualName it maps to, or the raw
     * Title when that mapping yields nothing.
     */
    public String getTitle() {
        try {
            // Gson returns null for a null Title, which falls through to returning Title itself.
            MultiLingualName multiLingualObject = new Gson().fromJson(Title, MultiLingualName.class);
            if (multiLingualObject != null) {
                return multiLingualObject.getEn();
            } else {
                return Title;
            }
        } catch (Exception ex) {
            return Title;
        }
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Unwraps Description the same way getTitle unwraps Title, falling back to the raw string on
     * null or on a parse failure.
     */
    public String getDescription() {
        try {
            MultiLingualName multiLingualObject = new Gson().fromJson(Description, MultiLingualName.class);
            if (multiLingualObject != null) {
                return multiLingualObject.getEn();
            } else {
                return Description;
            }
        } catch (Exception ex) {
            return Description;
        }
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    private String definitionValue;
    private String conditionValue;

    public BigDecimal getValue() {
        return Value;
    }

    public void setValue(BigDecimal value) {
        Value = value;
    }

    private BigDecimal Value;

    String Unit;

    /**
     * Dates are kept as the raw strings from JSON. obtainedDueDate and obtainedStartDate hold the
     * last results of getDueDate and getStartDate.
     */
    private String StartDate, DueDate;
    Date obtainedDueDate, obtainedStartDate;

    public Date getStartDate() {
        // New formatters are built on every call, so no SimpleDateFormat instance is shared
        // between calls or threads. None sets a time zone, so results use the device's default
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Cleared first so that a null or unparseable StartDate yields null instead of a stale
        // earlier result.
        obtainedStartDate = null;
        if (StartDate == null) {
            return null;
        }
        try {
            // Each later pattern is tried only while nothing has parsed yet. Example: a value with
            // a space in place of the literal T fails the first two patterns at the T and is read
            // by the third.
            obtainedStartDate = formatter.parse(StartDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = formatter1.parse(StartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = formatter2.parse(StartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = formatter3.parse(StartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return obtainedStartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    /**
     * Parses DueDate with the same four patterns in the same order as getStartDate and caches the
     * result in obtainedDueDate. It returns null when DueDate is null or no pattern parses it.
     */
    public Date getDueDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedDueDate = null;
        if (DueDate == null) {
            return null;
        }
        try {
            obtainedDueDate = formatter.parse(DueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = formatter1.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = formatter2.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = formatter3.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return obtainedDueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    private String CreationDate;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    public List<AllowedAction> getAllowedActions() {
        return allowedActions;
    }

    public void setAllowedActions(List<AllowedAction> allowedActions) {
        this.allowedActions = allowedActions;
    }

    /**
     * Starts as an empty list, but the setter, Gson or the Parcel constructor can leave it null,
     * so callers must handle both.
     */
    private List<AllowedAction> allowedActions = new ArrayList<>();

    /**
     * Derived from status alone: 1 gives "Active", and any other value, including the default 0,
     * gives "Inactive". The statusValue field is not read here.
     */
    public String getStatusValue() {
        if (status == 1) {
            return "Active";
        } else {
            return "Inactive";
        }
    }

    private String statusValue;

    /**
     * A separate field from createdByUserId. It has no SerializedName, so Gson maps it to the
     * CreatedByUserId key, and it is parcelled on its own.
     */
    private int CreatedByUserId;


    /**
     * Mirrors the Parcel constructor field for field. Any change to the order here needs the same
     * change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(relationCount);
        // Booleans are written as a single byte, 1 or 0, which the constructor reads back with
        // readByte.
        dest.writeByte((byte) (isSigned ? 1 : 0));
        dest.writeInt(AttachmentCount);
        dest.writeInt(FieldCount);
        dest.writeInt(Id);
        dest.writeInt(Weight);
        dest.writeInt(ActualValueType);
        dest.writeValue(PlannexeProjectId);
        dest.writeString(Title);
        dest.writeString(Description);
        dest.writeString(ParentName);
        dest.writeInt(definition);
        dest.writeInt(condition);
        dest.writeInt(ownerId);
        dest.writeInt(createdByUserId);
        try{
            dest.writeValue(Score);
        }catch (NullPointerException nullPointerException){
            // writeValue records a null Score itself.
        }
        // BigDecimal is not a type Parcel handles directly, so writeValue stores it as a
        // Serializable, and readValue in the constructor restores it. A null value is also
        // recorded.
        dest.writeValue(StartValue);
        dest.writeValue(ActualValue);

        dest.writeValue(createdBy);
        dest.writeString(definitionValue);
        dest.writeString(conditionValue);
        dest.writeValue(Value);
        dest.writeString(Unit);
        dest.writeString(StartDate);
        dest.writeString(DueDate);
        // The due-date cache is written before the start-date cache, and the constructor reads
        // them in this same order.
        dest.writeSerializable(obtainedDueDate);
        dest.writeSerializable(obtainedStartDate);

        dest.writeInt(status);
        dest.writeString(statusValue);
        dest.writeInt(GOOBGOOBId);
        dest.writeInt(CreatedByUserId);
        dest.writeString(CreationDate);
        if (allowedActions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(allowedActions);
        }
        dest.writeInt(commentCount);

        dest.writeByte((byte) (IsLocked ? 1 : 0));
        dest.writeInt(LabelGroupID);
        dest.writeInt(MeasureCount);
        dest.writeValue(RollupType);
        dest.writeValue(user);
    }

    /**
     * Returns 0 because nothing in this parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
