/*
 * Holds one key result record that Gson reads from JSON, and carries it between Android components
 * as a Parcelable, with Serializable also declared. Gson fills the fields directly, by field name
 * or by @SerializedName. Some getters reshape what they return. Title and description are
 * unwrapped from a multilingual JSON string, start and due dates are parsed from text into Date on
 * each call, and the status code becomes a label. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order, including the Dates cached by the date getters.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.responsebeans.simplestrata.CreatedBy;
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
    private int FieldCount;
    private int Weight;
    public Integer RollupType;
    private BigDecimal StartValue;
    private BigDecimal ActualValue;
    private CreatedBy createdBy;
    private String definitionValue;
    private String conditionValue;
    private BigDecimal Value;
    /**
     * StartDate and DueDate keep the raw server text; getStartDate and getDueDate turn it into a
     * Date only when called.
     */
    private String StartDate;
    private String DueDate;
    private String statusValue;
    /**
     * Distinct from createdByUserId below. This field has no annotation, so Gson binds it to the
     * key CreatedByUserId, while the other binds CreatedBy_UserId. Only the other one has a
     * getter.
     */
    private int CreatedByUserId;
    private String CreationDate;
    /**
     * A new instance starts with an empty list, and Gson leaves it empty when the key is absent.
     * After a Parcel round trip it can be null if null was written.
     */
    private List<AllowedAction> allowedActions = new ArrayList<>();
    /**
     * Required by the Parcelable contract: Android calls createFromParcel to rebuild a KeyResult
     * from the bytes that writeToParcel produced.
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
    @SerializedName("Owner_UserId")
    private int ownerId;
    @SerializedName("CreatedBy_UserId")
    private int createdByUserId;
    /**
     * Reading accepts either LabelGroupId or LabelGroupID; serializing writes LabelGroupId.
     */
    @SerializedName(value = "LabelGroupId", alternate = {"LabelGroupID"})
    private int LabelGroupID;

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

    public int getRelationCount() {
        return relationCount;
    }

    @SerializedName("RelationCount")
    private int relationCount;
    @SerializedName("IsSigned")
    private boolean isSigned;

    public boolean isLocked() {
        return IsLocked;
    }

    public void setLocked(boolean locked) {
        IsLocked = locked;
    }

    private boolean IsLocked;
    private int AttachmentCount;

    public int getAttachmentCount() {
        return AttachmentCount;
    }

    public void setAttachmentCount(int attachmentCount) {
        AttachmentCount = attachmentCount;
    }

    public int getLabelGroupId() {
        return LabelGroupID;
    }

    public void setLabelGroupId(int labelGroupId) {
        LabelGroupID = labelGroupId;
    }

    public int getFieldCount() {
        return FieldCount;
    }

    public void setFieldCount(int fieldCount) {
        FieldCount = fieldCount;
    }

    @SerializedName("userOwner")
    private User user;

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
     * Never returns null: a missing parent name comes back as an empty string.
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

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    String Unit;
    private String ParentName;

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    private Integer Score;

    /**
     * No-argument constructor. Gson also uses it, so the allowedActions initializer runs for
     * deserialized objects too.
     */
    public KeyResult() {

    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    public int getGOOBGOOBId() {
        return GOOBGOOBId;
    }

    public void setGOOBGOOBId(int GOOBId) {
        this.GOOBGOOBId = GOOBId;
    }

    @SerializedName(value = "GOOB_GOOBId")
    private int GOOBGOOBId;
    private int Id;
    private String Title;

    public int getMeasureCount() {
        return MeasureCount;
    }

    public void setMeasureCount(int measureCount) {
        MeasureCount = measureCount;
    }

    @SerializedName("MeasureCount")
    private int MeasureCount;
    private String Description;

    public int getCommentCount() {
        return commentCount;
    }

    @SerializedName("CommentCount")
    private int commentCount;
    private int definition;
    private int condition;
    private int status;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Title may hold plain text or a JSON object that maps onto MultiLingualName, and a fresh Gson
     * parses it on every call. If parsing gives an object, its getEn value is returned. If Gson
     * yields null, as for a null or empty title, or throws, as for text that is not such JSON, the
     * raw Title is returned unchanged.
     */
    public String getTitle() {
        try {
            MultiLingualName name = new Gson().fromJson(Title, MultiLingualName.class);
            if (name != null) {
                return name.getEn();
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
     * Same unwrapping as getTitle, applied to Description.
     */
    public String getDescription() {
        try {
            MultiLingualName name = new Gson().fromJson(Description, MultiLingualName.class);
            if (name != null) {
                return name.getEn();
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

    public BigDecimal getValue() {
        return Value;
    }

    public void setValue(java.math.BigDecimal value) {
        Value = value;
    }

    /**
     * Tries four patterns in turn: a 'T' or a space between date and time, each with and without
     * milliseconds. It stops at the first pattern that yields a Date. Each failure only prints a
     * stack trace, and if all four fail the result is null. The patterns carry no zone, so the
     * text is read in the device's default time zone; Locale.US keeps digit parsing independent of
     * the device locale.
     */
    public java.util.Date getStartDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Reset first so that a Date from an earlier call, or one restored from a Parcel, is not
        // returned when StartDate is null or cannot be parsed.
        obtainedStartDate = null;
        if (StartDate == null) {
            return null;
        }
        try {

            obtainedStartDate = sdf.parse(StartDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Each later pattern is tried only while nothing has parsed yet.
        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = sdf1.parse(StartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = sdf3.parse(StartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedStartDate == null) {
            try {
                obtainedStartDate = sdf4.parse(StartDate);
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
     * Same four-pattern parse as getStartDate, applied to DueDate and stored in obtainedDueDate.
     */
    public java.util.Date getDueDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedDueDate = null;
        if (DueDate == null) {
            return null;
        }
        try {

            obtainedDueDate = sdf.parse(DueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdf1.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdf3.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdf4.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return obtainedDueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Hold whatever the date getters last produced. They are parcelled as they stand, so if no
     * getter has run on this instance they are null, or the values restored from a previous
     * Parcel.
     */
    java.util.Date obtainedStartDate;
    java.util.Date obtainedDueDate;

    public List<AllowedAction> getAllowedActions() {
        return allowedActions;
    }

    public void setAllowedActions(List<AllowedAction> allowedActions) {
        this.allowedActions = allowedActions;
    }

    /**
     * Derived from status, not from the statusValue field: 1 gives Active, and any other value,
     * such as 0 or 2, gives Inactive.
     */
    public String getStatusValue() {
        String statusText = "";
        if (status == 1) {
            statusText = "Active";
        } else {
            statusText = "Inactive";
        }
        return statusText;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field here without the same change there shifts every later read onto the wrong data.
     */
    protected KeyResult(Parcel in) {
        FieldCount = in.readInt();
        AttachmentCount = in.readInt();
        ownerId = in.readInt();
        createdByUserId = in.readInt();
        // readValue pairs with writeValue, which records a type tag first, so a null object such
        // as user, the BigDecimals, Score or createdBy comes back as null.
        user = (User) in.readValue(User.class.getClassLoader());
        byte isSignedVal = in.readByte();
        // Booleans travel as one byte, 1 for true and 0 for false, and are read back by comparing
        // with 0.
        isSigned = isSignedVal == 2 ? null : isSignedVal != 0;
        Id = in.readInt();
        Title = in.readString();
        Description = in.readString();
        definition = in.readInt();
        ParentName = in.readString();
        StartValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        ActualValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        condition = in.readInt();
        Score = (Integer) in.readValue(Integer.class.getClassLoader());
        Weight = in.readInt();
        createdBy = (CreatedBy) in.readValue(CreatedBy.class.getClassLoader());
        definitionValue = in.readString();
        conditionValue = in.readString();
        Value = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        Unit = in.readString();
        StartDate = in.readString();
        DueDate = in.readString();
        obtainedDueDate = (Date) in.readSerializable();
        obtainedStartDate = (Date) in.readSerializable();
        status = in.readInt();
        statusValue = in.readString();
        GOOBGOOBId = in.readInt();
        CreatedByUserId = in.readInt();
        CreationDate = in.readString();
        // A flag byte says whether a list follows: 0x01 means it was written, and any other value
        // leaves allowedActions null.
        if (in.readByte() == 0x01) {
            allowedActions = new ArrayList<AllowedAction>();
            in.readList(allowedActions, AllowedAction.class.getClassLoader());
        } else {
            allowedActions = null;
        }

        commentCount = in.readInt();
        relationCount = in.readInt();
        byte tmpIsLocked = in.readByte();
        IsLocked = tmpIsLocked == 2 ? null : tmpIsLocked != 0;
        RollupType = (Integer) in.readValue(Integer.class.getClassLoader());
        LabelGroupID = in.readInt();
        MeasureCount = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(FieldCount);
        dest.writeInt(AttachmentCount);
        dest.writeInt(ownerId);
        dest.writeInt(createdByUserId);
        dest.writeValue(user);

        dest.writeByte((byte) (isSigned ? 1 : 0));
        dest.writeInt(Id);
        dest.writeString(Title);
        dest.writeString(Description);
        dest.writeInt(definition);
        dest.writeString(ParentName);
        dest.writeValue(StartValue);
        dest.writeValue(ActualValue);
        dest.writeInt(condition);
        try {
            dest.writeValue(Score);
        } catch (NullPointerException ex) {

        }
        dest.writeInt(Weight);
        dest.writeValue(createdBy);

        dest.writeString(definitionValue);
        dest.writeString(conditionValue);
        dest.writeValue(Value);
        dest.writeString(Unit);
        dest.writeString(StartDate);
        dest.writeString(DueDate);
        // Writes the cached Dates rather than parsing StartDate and DueDate again.
        dest.writeSerializable(obtainedDueDate);
        dest.writeSerializable(obtainedStartDate);
        dest.writeInt(status);
        dest.writeString(statusValue);

        dest.writeInt(GOOBGOOBId);
        dest.writeInt(CreatedByUserId);
        dest.writeString(CreationDate);
        // A null list writes only the 0x00 flag; otherwise 0x01 is followed by the list, matching
        // the read side.
        if (allowedActions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(allowedActions);
        }

        dest.writeInt(commentCount);
        dest.writeInt(relationCount);
        dest.writeByte((byte) (IsLocked ? 1 : 0));
        dest.writeValue(RollupType);
        dest.writeInt(LabelGroupID);
        dest.writeInt(MeasureCount);
    }

    /**
     * 0 tells Android that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
