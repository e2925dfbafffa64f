/*
 * Holds one indicator record that Gson fills from JSON and that travels between Android components
 * as a Parcelable. Gson maps keys through the @SerializedName annotations, and any field without
 * one is matched by its own name. Due dates stay as raw strings and are parsed into Date objects
 * each time a getter is called. Both date getters write into the shared obtainedDueDate field, so
 * the last call decides its value. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.responsebeans.simplestrata.CreatedBy;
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
    /**
     * Scratch field that getDueDate and getTacticDueDate both reset and fill, so it holds the
     * result of whichever getter ran last.
     */
    Date obtainedDueDate;
    private Tactic tactic;
    /**
     * The Parcel constructor always replaces this default, with either a fresh list or null,
     * depending on the flag byte it reads.
     */
    private List<AllowedAction> allowedActions = new ArrayList<>();
    /**
     * Kept as the raw server string; getDueDate parses it on every call instead of caching a Date.
     */
    @SerializedName("DueDate")
    private String dueDate;
    @SerializedName("IsSigned")
    public boolean isSigned;
    private boolean IsFollowed;

    /**
     * Gson accepts either spelling when reading, and writes the "LabelGroupId" form when
     * serializing.
     */
    @SerializedName(value = "LabelGroupId", alternate = {"LabelGroupID"})
    private int LabelGroupID;

    @SerializedName("Owner_UserId")
    private int ownerId;

    private String ExpectationNameOther;
    private String ExpectationDescriptionOther;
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
     * Returns null when no string is set; otherwise tries four patterns in turn and keeps the
     * first one that parses. Each failed attempt prints a stack trace and moves on to the next.
     */
    public Date getDueDate() {
        if(dueDate==null)
            return null;
        // The order matters, because SimpleDateFormat.parse(String) only needs a prefix of the
        // text to match. A value shaped like yyyy-MM-dd'T'HH:mm:ss.SSS therefore succeeds on the
        // first pattern, and its milliseconds are dropped.
        SimpleDateFormat parserSDF=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat parserSDFSeconds=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat parserSDFSecondsNT=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat parserSDFSecondsNTSeconds=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Cleared first so that a Date left over from an earlier call, made by either date getter,
        // cannot leak into this result.
        obtainedDueDate=null;
        try {
            obtainedDueDate=parserSDF.parse(dueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(obtainedDueDate==null){
            try {
                obtainedDueDate=parserSDFSeconds.parse(dueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(obtainedDueDate==null){
            try {
                // The two space-separated patterns are reached only when neither 'T' form parses,
                // for example with "yyyy-MM-dd HH:mm:ss" text.
                obtainedDueDate=parserSDFSecondsNT.parse(dueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(obtainedDueDate==null){
            try {
                obtainedDueDate=parserSDFSecondsNTSeconds.parse(dueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Null when all four patterns fail. No time zone is set on the formatters, so the text is
        // read in the device's default zone.
        return obtainedDueDate;
    }

    public String getExpectationNameOther() {
        return ExpectationNameOther;
    }

    public void setExpectationNameOther(String expectationNameOther) {
        ExpectationNameOther = expectationNameOther;
    }

    /**
     * Falls back in two steps: a non-empty ExpectationDescriptionOther first, then a non-empty
     * Description, and otherwise "". It never returns null.
     */
    public String getExpectationDescriptionOther() {
        if(ExpectationDescriptionOther!=null&&!ExpectationDescriptionOther.isEmpty())
            return ExpectationDescriptionOther;
        else if(Description!=null&&!Description.isEmpty())
            return Description;
        else
            return "";
    }

    public void setExpectationDescriptionOther(String expectationDescriptionOther) {
        ExpectationDescriptionOther = expectationDescriptionOther;
    }

    public int getAttachmentCount() {
        return AttachmentCount;
    }

    public void setAttachmentCount(int attachmentCount) {
        AttachmentCount = attachmentCount;
    }

    private int AttachmentCount;

    /**
     * Uses the same four-pattern fallback as getDueDate, but on the string that Gson reads from
     * the "CreationDate" key. It also returns null when that string is null.
     */
    public Date getTacticDueDate() {
        if(TacticDueDate==null)
            return null;
        SimpleDateFormat parserSDF=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat parserSDFSeconds=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat parserSDFSecondsNT=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat parserSDFSecondsNTSeconds=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedDueDate=null;
        try {
            obtainedDueDate=parserSDF.parse(TacticDueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(obtainedDueDate==null){
            try {
                obtainedDueDate=parserSDFSeconds.parse(TacticDueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(obtainedDueDate==null){
            try {
                obtainedDueDate=parserSDFSecondsNT.parse(TacticDueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(obtainedDueDate==null){
            try {
                obtainedDueDate=parserSDFSecondsNTSeconds.parse(TacticDueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return obtainedDueDate;

    }

    public void setTacticDueDate(String tacticDueDate) {
        TacticDueDate = tacticDueDate;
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

    public void setLabelGroupID(int labelGroupId) {
        LabelGroupID = labelGroupId;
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

    /**
     * Filled from the JSON key "CreationDate", even though the getter is named getTacticDueDate.
     */
    @SerializedName("CreationDate")
    private String TacticDueDate;
    private boolean IndicatorIsCascading;
    private String Description;
    @SerializedName("CheckPoint_CheckPointId")
    private int CheckPointCheckPointId;
    /**
     * Boxed so that a missing or null JSON value stays null, unlike the primitive ids, which
     * default to 0.
     */
    @SerializedName("Tactic_TacticId")
    private Integer TacticTacticId;
    private int Id;

    @Expose
    @SerializedName("IndicatorReminder")
    private Integer reminder;

    public Integer getReminder() {
        return reminder;
    }

    public void setReminder(Integer reminder) {
        this.reminder = reminder;
    }

    private BigDecimal TargetValue;
    private BigDecimal ActualValue;
    private String ParentName;

    public boolean isFollowed() {
        return IsFollowed;
    }

    public void setFollowed(boolean followed) {
        IsFollowed = followed;
    }

    /**
     * Both parent ids are boxed, so either can be absent (null) independently of the other.
     */
    @SerializedName("IndicatorParent_TeamId")
    private Integer indicatorParentTeamId;
    @SerializedName("IndicatorParent_BeneficiaryId")
    private Integer indicatorParentBeneficiaryId;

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

    private int status;
    private CreatedBy createdBy;
    private Integer Score;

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

    private Integer EffortInHour;
    private Integer EffortInMinute;

    @SerializedName("CommentCount")
    private int commentCount;
    @SerializedName("RelationCount")
    private int relationCount;
    private int FieldCount;
    private boolean IsLocked;


    public boolean isLocked() {
        return IsLocked;
    }

    public void setLocked(boolean locked) {
        IsLocked = locked;
    }
    public int getFieldCount() {
        return FieldCount;
    }

    public void setFieldCount(int fieldCount) {
        FieldCount = fieldCount;
    }


    public void setParentName(String parentName) {
        ParentName = parentName;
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

    public int getRelationCount() {
        return relationCount;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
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


    public int getStatus() {
        return status;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public void setTacticTacticId(Integer tacticTacticId) {TacticTacticId = tacticTacticId;}

    public Integer getTacticTacticId() {return TacticTacticId; }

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
     * Reads fields in the same order writeToParcel writes them, so adding a field means changing
     * both methods at the same position. LabelGroupID, ExpectationNameOther,
     * ExpectationDescriptionOther and obtainedDueDate are not carried, and they come back as 0 or
     * null.
     */
    protected Indicator(Parcel in) {
        dueDate = in.readString();
        byte isSignedTemp = in.readByte();
        // writeToParcel only ever writes 0 or 1 here, so on a round trip the false/true branch is
        // the one taken.
        isSigned = isSignedTemp == 2 ? null : isSignedTemp != 0;
        byte readBoolean = in.readByte();
        IsFollowed = readBoolean == 2 ? null : readBoolean != 0;
        ownerId = in.readInt();
        FieldCount = in.readInt();
        AttachmentCount = in.readInt();
        relationCount = in.readInt();
        TacticDueDate = in.readString();
        byte readBoolean1 = in.readByte();
        IndicatorIsCascading = readBoolean1 == 2 ? null : readBoolean1 != 0;
        Description = in.readString();
        CheckPointCheckPointId = in.readInt();
        // readValue returns the boxed value or null, matching writeValue on the other side. This
        // keeps a null id distinct from 0.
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
        // A value of 1 means a list follows. A value of 0 yields null rather than an empty list,
        // so a null list stays null and an empty list stays empty.
        byte allowedActionsFlag = in.readByte();
        if (allowedActionsFlag == 1) {
            allowedActions = new ArrayList();
            in.readList(allowedActions, AllowedAction.class.getClassLoader());
        } else {
            allowedActions = null;
        }
        // commentCount and IsLocked come after the optional list, so they are read only once the
        // flag and the list have been consumed.
        commentCount = in.readInt();
        byte readBoolean2 = in.readByte();
        IsLocked = readBoolean2 == 2 ? null: readBoolean2 != 0;

    }

    @Override
    public int describeContents() {
        // Zero, meaning the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(dueDate);
            // The primitive booleans are written as single bytes, 1 for true and 0 for false.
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
            // writeValue records a type tag along with the value, so nullable boxed and object
            // fields can come back as null.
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
            // Flag byte first: 0 stands for a null list, and 1 is followed by the list contents.
            if (allowedActions == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeList(allowedActions);
            }
            dest.writeInt(commentCount);
            dest.writeByte((byte) (IsLocked ? 1 : 0));
        }catch (NullPointerException e)
        {}
    }

    /**
     * The Android framework looks up this field by name when it rebuilds an Indicator from a
     * Parcel.
     */
    @SuppressWarnings("unused")
    public static final Creator<Indicator> CREATOR = new Creator<Indicator>() {
        @Override
        public Indicator createFromParcel(Parcel in) {
            return new Indicator(in);
        }

        @Override
        public Indicator[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new Indicator[size];
        }
    };
}
