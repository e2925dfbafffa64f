/*
 * Carries one indicator as mapped from JSON by Gson and passed between Android components as a
 * Parcelable. Dates arrive as strings and are parsed on demand by getDueDate and getTacticDueDate.
 * Both write the shared field obtainedDueDate, so that field holds whichever of the two ran last.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * ExpectationNameOther, ExpectationDescriptionOther and LabelGroupID are outside that sequence and
 * come back at their default values after a parcel round trip.
 */
package com.lormetra.indicators.data.models;

import android.os.Parcel;
import android.os.Parcelable;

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

public class Indicator implements Serializable, Parcelable {

    private String Description;
    private String ExpectationNameOther;
    private String ExpectationDescriptionOther;
    /**
     * Public and mapped from the key "IsSigned". It is read through getIsSigned rather than an
     * is-prefixed getter.
     */
    @SerializedName("IsSigned")
    public boolean isSigned;

    private int Id;
    private int FieldCount;
    private int AttachmentCount;
    /**
     * No setter exists; the value comes only from JSON or from the parcel.
     */
    @SerializedName("RelationCount")
    private int relationCount;
    @SerializedName("CommentCount")
    private int commentCount;

    private BigDecimal ActualValue;
    private BigDecimal TargetValue;

    private Tactic tactic;

    /**
     * Raw due date text from "DueDate", parsed by getDueDate on each call.
     */
    @SerializedName("DueDate")
    private String dueDate;
    /**
     * Filled from the JSON key "CreationDate", so getTacticDueDate parses the creation date
     * string.
     */
    @SerializedName("CreationDate")
    private String TacticDueDate;

    private String ParentName;
    private boolean IsLocked;
    private boolean IndicatorIsCascading;

    private int status;
    @SerializedName("Owner_UserId")
    private int ownerId;
    @SerializedName("CheckPoint_CheckPointId")
    private int CheckPointCheckPointId;
    @SerializedName("IndicatorParent_BeneficiaryId")
    private Integer indicatorParentBeneficiaryId;
    @SerializedName("IndicatorParent_TeamId")
    private Integer indicatorParentTeamId;

    @SerializedName("Tactic_TacticId")
    private Integer TacticTacticId;
    private Integer EffortInHour;
    private Integer EffortInMinute;
    private Integer Score;
    @Expose
    @SerializedName("IndicatorReminder")
    private Integer reminder;
    /**
     * Gson accepts either capitalisation of the key: "LabelGroupId" preferred, "LabelGroupID" as
     * an alternate.
     */
    @SerializedName(alternate = {"LabelGroupID"}, value = "LabelGroupId")
    private int LabelGroupID;

    /**
     * Starts as an empty list. After a parcel round trip it is null only if it was null when
     * written, signalled by the flag byte.
     */
    private List<AllowedAction> allowedActions = new ArrayList<>();
    private CreatedBy createdBy;


    private boolean IsFollowed;

    public Integer getReminder() {
        return reminder;
    }

    public void setReminder(Integer reminder) {
        this.reminder = reminder;
    }

    public boolean isFollowed() {
        return IsFollowed;
    }

    public void setFollowed(boolean followed) {
        IsFollowed = followed;
    }

    public Integer getIndicatorParentTeamId() {
        return indicatorParentTeamId;
    }

    public void setIndicatorParentTeamId(Integer indicatorParentTeamId) {
        this.indicatorParentTeamId = indicatorParentTeamId;
    }

    public Integer getIndicatorParentBeneficiaryId() {
        return indicatorParentBeneficiaryId;
    }

    public void setIndicatorParentBeneficiaryId(Integer indicatorParentBeneficiaryId) {
        this.indicatorParentBeneficiaryId = indicatorParentBeneficiaryId;
    }

    public boolean isLocked() {
        return IsLocked;
    }

    public void setLocked(boolean locked) {
        IsLocked = locked;
    }

    public boolean getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Shared result slot for both getDueDate and getTacticDueDate. Calling one overwrites what the
     * other stored.
     */
    Date obtainedDueDate;

    /**
     * Returns null at once for a missing string, leaving obtainedDueDate untouched. Otherwise it
     * tries the four patterns in order. "2022-05-01T08:30:00.120" matches the first pattern with
     * milliseconds ignored. "2022-05-01 08:30:00" only matches the third.
     */
    public Date getDueDate() {
        if (dueDate == null)
            return null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat sdfMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat sdfz = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sdfMillisz = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Cleared so an unparsable string returns null, not the date from an earlier call of
        // either parsing getter.
        obtainedDueDate = null;
        try {
            obtainedDueDate = sdf.parse(dueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Reached only when every earlier pattern threw ParseException.
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdfMillis.parse(dueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdfz.parse(dueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdfMillisz.parse(dueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Null when none of the four patterns accepts dueDate.
        return obtainedDueDate;
    }


    public int getRelationCount() {
        return relationCount;
    }

    public int getFieldCount() {
        return FieldCount;
    }

    public void setFieldCount(int fieldCount) {
        this.FieldCount = fieldCount;
    }

    public String getExpectationNameOther() {
        return ExpectationNameOther;
    }

    public void setExpectationNameOther(String expectationNameOther) {
        ExpectationNameOther = expectationNameOther;
    }

    /**
     * Never returns null. For example, when ExpectationDescriptionOther is "" and Description is
     * "Sales target", it returns "Sales target". When both are null or empty it returns "".
     */
    public String getExpectationDescriptionOther() {
        if (ExpectationDescriptionOther == null || ExpectationDescriptionOther.isEmpty()) {

            if (Description == null || Description.isEmpty()) {

                return "";
            } else {
                return Description;
            }
        } else {
            return ExpectationDescriptionOther;
        }
    }

    public void setExpectationDescriptionOther(String expectationDescriptionOther) {
        ExpectationDescriptionOther = expectationDescriptionOther;
    }

    public int getAttachmentCount() {
        return AttachmentCount;
    }

    public void setAttachmentCount(int attachmentCount) {
        this.AttachmentCount = attachmentCount;
    }

    /**
     * Same four-pattern fallback as getDueDate, but on the creation date text. It has no early
     * null check and writes its result into the shared obtainedDueDate.
     */
    public Date getTacticDueDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat sdfMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat sdfz = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat sdfMillisz = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Reset first, so a string no pattern accepts returns null.
        obtainedDueDate = null;
        try {
            obtainedDueDate = sdf.parse(TacticDueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdfMillis.parse(TacticDueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdfz.parse(TacticDueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = sdfMillisz.parse(TacticDueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return obtainedDueDate;
    }

    public void setTacticDueDate(String dueDate) {
        this.TacticDueDate = dueDate;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getLabelGroupID() {
        return LabelGroupID;
    }

    public void setLabelGroupID(int labelGroupID) {
        LabelGroupID = labelGroupID;
    }

    public boolean isIndicatorIsCascading() {
        return IndicatorIsCascading;
    }

    public void setIndicatorIsCascading(boolean indicatorIsCascading) {
        IndicatorIsCascading = indicatorIsCascading;
    }

    public int getCheckPointCheckPointId() {
        return CheckPointCheckPointId;
    }

    public void setCheckPointCheckPointId(int checkPointCheckPointId) {
        CheckPointCheckPointId = checkPointCheckPointId;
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


    /**
     * Reads fields in the exact sequence writeToParcel writes them. Inserting or reordering a
     * field on only one side shifts every later read onto the wrong data.
     */
    protected Indicator(Parcel in) {
        dueDate = in.readString();
        // writeToParcel stores true as 1 and false as 0; any nonzero byte read back becomes true.
        byte tmpIsSigned = in.readByte();
        isSigned = tmpIsSigned == 2 ? null : tmpIsSigned != 0;
        byte tmpIsFollowed = in.readByte();
        IsFollowed = tmpIsFollowed == 2 ? null : tmpIsFollowed != 0;
        ownerId = in.readInt();
        FieldCount = in.readInt();
        AttachmentCount = in.readInt();
        relationCount = in.readInt();
        TacticDueDate = in.readString();
        byte tmpIndicatorIsCascading = in.readByte();
        IndicatorIsCascading = tmpIndicatorIsCascading == 2 ? null : tmpIndicatorIsCascading != 0;
        Description = in.readString();
        CheckPointCheckPointId = in.readInt();
        // readValue pairs with writeValue, which records a type tag, so a null Integer written
        // there comes back as null.
        TacticTacticId = (Integer) in.readValue(Integer.class.getClassLoader());
        Id = in.readInt();
        reminder = (Integer) in.readValue(Integer.class.getClassLoader());
        ParentName = in.readString();
        TargetValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        ActualValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        status = in.readInt();
        createdBy = (CreatedBy) in.readValue(CreatedBy.class.getClassLoader());
        tactic = (Tactic) in.readValue(Tactic.class.getClassLoader());
        Score = (Integer) in.readValue(Integer.class.getClassLoader());
        EffortInHour = (Integer) in.readValue(Integer.class.getClassLoader());
        EffortInMinute = (Integer) in.readValue(Integer.class.getClassLoader());
        indicatorParentBeneficiaryId = (Integer) in.readValue(Integer.class.getClassLoader());
        indicatorParentTeamId = (Integer) in.readValue(Integer.class.getClassLoader());


        // The flag byte written before the list tells whether a list follows or the field was
        // null.
        if (in.readByte() == 0x01) {
            allowedActions = new ArrayList<AllowedAction>();
            in.readList(allowedActions, AllowedAction.class.getClassLoader());
        } else {
            allowedActions = null;
        }
        // Read last because writeToParcel writes commentCount and IsLocked after the list.
        commentCount = in.readInt();
        byte tmpIsLocked = in.readByte();
        IsLocked = tmpIsLocked == 2 ? null : tmpIsLocked != 0;
    }

    public void setParentName(String ParentName) {
        this.ParentName = ParentName;
    }

    public int getCommentCount() {
        return commentCount;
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

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public BigDecimal getTargetValue() {
        return TargetValue;
    }

    public void setTargetValue(BigDecimal targetValue) {
        this.TargetValue = targetValue;
    }

    public BigDecimal getActualValue() {
        return ActualValue;
    }

    public void setActualValue(BigDecimal actualValue) {
        ActualValue = actualValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTacticTacticId(Integer tacticTacticId) {
        this.TacticTacticId = tacticTacticId;
    }

    public Integer getTacticTacticId() {
        return TacticTacticId;
    }

    public Tactic getTactic() {
        return tactic;
    }

    public void setTactic(Tactic tactic) {
        this.tactic = tactic;
    }

    public List<AllowedAction> getAllowedActions() {
        return allowedActions;
    }

    public void setAllowedActions(List<AllowedAction> allowedActions) {
        this.allowedActions = allowedActions;
    }


    /**
     * Zero, because no file descriptors are among the flattened fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Indicator objects from a Parcel
     * through the protected constructor.
     */
    public static final Creator<Indicator> CREATOR = new Creator<Indicator>() {
        @Override
        public Indicator createFromParcel(Parcel in) {
            return new Indicator(in);
        }

        @Override
        public Indicator[] newArray(int size) {
            // Used by the platform when unparcelling arrays of Indicator; the slots start out
            // null.
            return new Indicator[size];
        }
    };

    /**
     * Writes fields in the fixed order the Parcel constructor reads them. Primitives go through
     * writeInt or writeByte; boxed and object fields go through writeValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(dueDate);
            // Booleans are flattened to one byte each: 1 for true, 0 for false.
            dest.writeByte((byte) (isSigned ? 1 : 0));
            dest.writeByte((byte) (IsFollowed ? 1 : 0));
            dest.writeInt(ownerId);
            dest.writeInt(FieldCount);
            dest.writeInt(AttachmentCount);
            dest.writeInt(relationCount);
            dest.writeString(TacticDueDate);
            dest.writeByte((byte) (IndicatorIsCascading ? 1 : 0));
            dest.writeString(Description);
            dest.writeInt(CheckPointCheckPointId);
            // Nullable Integer fields use writeValue, matching readValue on the reading side.
            // Switching one side to writeInt would desynchronise the stream.
            dest.writeValue(TacticTacticId);
            dest.writeInt(Id);
            dest.writeValue(reminder);
            dest.writeString(ParentName);
            dest.writeValue(TargetValue);
            dest.writeValue(ActualValue);
            dest.writeInt(status);
            dest.writeValue(createdBy);
            dest.writeValue(tactic);
            dest.writeValue(Score);
            dest.writeValue(EffortInHour);
            dest.writeValue(EffortInMinute);
            dest.writeValue(indicatorParentBeneficiaryId);
            dest.writeValue(indicatorParentTeamId);

            // A 0x00 or 0x01 marker precedes the list, so the reader can restore a null list
            // distinctly from an empty one.
            if (allowedActions == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(allowedActions);
            }
            dest.writeInt(commentCount);
            // The final byte of the stream, matching the last read in the Parcel constructor.
            dest.writeByte((byte) (IsLocked ? 1 : 0));
        } catch (NullPointerException e) {
            // Integer fields are written with writeValue, so null values do not reach here
        }
    }
}
