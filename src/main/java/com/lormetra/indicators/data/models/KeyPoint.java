/*
 * Holds one key point read from the server by Gson and passes it between Android components as a
 * Parcelable; it is also Java Serializable. Gson matches most JSON keys to field names, and
 * @SerializedName overrides the key where one is given. Dates stay as raw strings. getStartDate,
 * getDueDate and getCutOffDueDate parse them on each call by trying four timestamp layouts in
 * turn, and cache the result in obtainedDueDate or obtainedDueDateCutOff. writeToParcel stores
 * those cached Dates, so what a parcel carries for them depends on which getters ran before it was
 * written. The Parcel constructor must read every value in the order writeToParcel writes it.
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
import java.util.Date;
import java.util.Locale;

public class KeyPoint implements Parcelable, Serializable
{
    /**
     * Android rebuilds parcelled KeyPoint objects through this public static CREATOR;
     * createFromParcel hands the parcel to the Parcel constructor, which reads it in write order.
     */
    public static final Creator<KeyPoint> CREATOR = new Creator<KeyPoint>()
    {
        @Override
        public KeyPoint createFromParcel(Parcel source)
        {
            return new KeyPoint(source);
        }

        @Override
        public KeyPoint[] newArray(int size)
        {
            return new KeyPoint[size];
        }
    };

    /**
     * Gson fills this field from the server key RatedMeasureCount; without the annotation it would
     * look for a key named RatedKeyResultCount.
     */
    @SerializedName("RatedMeasureCount")
    private int RatedKeyResultCount;
    private boolean IsCutOffLocked;

    public Boolean getIsChecked()
    {
        return isChecked;
    }

    public void setIsChecked(Boolean found)
    {
        isChecked = found;
    }

    /**
     * Boxed, so it can be null; the parcel encodes null as byte 2, true as 1 and false as 0.
     */
    public Boolean isChecked;
    /**
     * This field and createdByUserId below are separate: Gson fills this one from a key named
     * CreatedByUserId and the other from CreatedBy_UserId, and the parcel carries both.
     */
    private int CreatedByUserId;
    private String CreationDate;
    private String keyPointStatusValue;
    /**
     * Both getStartDate and getDueDate reset this cache and write their own parse into it, so
     * after calling one and then the other it holds the second result.
     */
    Date obtainedDueDate;
    /**
     * Filled only by getCutOffDueDate; writeToParcel stores it as epoch milliseconds.
     */
    Date obtainedDueDateCutOff;

    public int getRatedKeyResultCount()
    {
        return RatedKeyResultCount;
    }

    public void setRatedKeyResultCount(int ratedKeyResultCount)
    {
        RatedKeyResultCount = ratedKeyResultCount;
    }

    public boolean IsCutOffLocked()
    {
        return IsCutOffLocked;
    }

    public void setIsCutOffLocked(boolean isCutOffLocked)
    {
        IsCutOffLocked = isCutOffLocked;
    }

    public boolean isLocked()
    {
        return IsLocked;
    }

    public void setLocked(boolean locked)
    {
        IsLocked = locked;
    }

    private boolean IsLocked;

    @Expose()
    @SerializedName("KeyPointReminder")
    private Integer reminder;
    public Integer getReminder()
    {
        return reminder;
    }
    public void setReminder(Integer reminder)
    {
        this.reminder = reminder;
    }

    @SerializedName("CommentCount")
    private int commentCount;
    public int getCommentCount()
    {
        return commentCount;
    }

    private String ExpectationNameOther;
    /**
     * Falls back to Title when no alternative name is set; both null and "" return Title, so the
     * result is null or empty only when Title is.
     */
    public String getExpectationNameOther()
    {
        if (ExpectationNameOther==null || ExpectationNameOther.isEmpty())
        {
            return Title;
        }
        return ExpectationNameOther;
    }

    public void setExpectationNameOther(String expectationNameOther)
    {
        ExpectationNameOther = expectationNameOther;
    }

    private String ExpectationDescriptionOther;
    public String getExpectationDescriptionOther()
    {
        return ExpectationDescriptionOther;
    }

    public void setExpectationDescriptionOther(String expectationDescriptionOther)
    {
        ExpectationDescriptionOther = expectationDescriptionOther;
    }

    private int FieldCount;
    public int getRelationCount()
    {
        return relationCount;
    }
    /**
     * Filled from the server key RelationCount; Gson matches keys case-sensitively, so the
     * lowercase field name alone would not match it.
     */
    @SerializedName("RelationCount")
    private int relationCount;
    public int getAttachmentCount()
    {
        return AttachmentCount;
    }
    private int AttachmentCount;

    public void setAttachmentCount(int attachmentCount)
    {
        AttachmentCount = attachmentCount;
    }

    public int getFieldCount()
    {
        return FieldCount;
    }


    public void setFieldCount(int fieldCount)
    {
        FieldCount = fieldCount;
    }

    @SerializedName("Owner_UserId")
    private int ownerId;

    public int getOwnerId()
    {
        return ownerId;
    }

    public void setOwnerId(int ownerId)
    {
        this.ownerId = ownerId;
    }

    @SerializedName("CreatedBy_UserId")
    private int createdByUserId;

    public int getCreatedByUserId()
    {
        return createdByUserId;
    }

    public void setCreatedByUserId(int createdByUserId)
    {
        this.createdByUserId = createdByUserId;
    }
    public Boolean getIsSigned()
    {
        return IsSigned;
    }
    public void setIsSigned(Boolean found)
    {
        IsSigned = found;
    }
    public Boolean IsSigned;

    public Integer getScore()
    {
        return Score;
    }
    public void setScore(Integer score)
    {
        Score = score;
    }
    private Integer Score;

    public Integer getSignatureCount()
    {
        return SignatureCount;
    }
    public void setSignatureCount(Integer signatureCount)
    {
        SignatureCount = signatureCount;
    }
    private Integer SignatureCount;

    public Integer getBeneficiaryBeneficiaryId()
    {
        return BeneficiaryBeneficiaryId;
    }

    /**
     * Boxed, so an absent key stays null; writeValue and readValue keep that null across the
     * parcel.
     */
    @SerializedName("Beneficiary_BeneficiaryId")
    private Integer BeneficiaryBeneficiaryId;

    public Integer getTeamTeamId()
    {
        return TeamTeamId;
    }

    @SerializedName("Team_TeamId")
    private Integer TeamTeamId;

    public int getLabelGroupID()
    {
        return LabelGroupId;
    }

    /**
     * Either spelling of the key fills this field; if a payload has both, Gson keeps the last one
     * it reads.
     */
    @SerializedName(value = "LabelGroupId", alternate = "LabelGroupID")
    private int LabelGroupId;

    public void setParentName(String parentName)
    {
        ParentName = parentName;
    }

    public BigDecimal getMeasureTargetValue()
    {
        return MeasureTargetValue;
    }

    public BigDecimal getMeasureActualValue()
    {
        return MeasureActualValue;
    }

    private String ParentName;
    private BigDecimal MeasureTargetValue;
    private BigDecimal MeasureActualValue;

    public int getMeasureCount()
    {
        return MeasureCount;
    }

    private int MeasureCount;

    public Integer getId()
    {
        return Id;
    }

    public void setId(Integer id)
    {
        Id = id;
    }

    private Integer Id;

    public void setTitle(String title)
    {
        Title = title;
    }

    private String Title;

    /**
     * Tries four layouts in turn: T separator, T with milliseconds, then the same two with a
     * space. SimpleDateFormat.parse(String) stops at the end of a match and ignores trailing text.
     * A value with milliseconds after a T therefore already matches the first layout, and its
     * fraction is dropped. A space-separated value fails both T layouts and is taken by the third.
     * No time zone is set, so the text is read in the device's default zone.
     */
    public Date getStartDate()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat dateFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Reset first so a failed parse returns null instead of an earlier result, and so each
        // fallback below runs only while nothing has matched yet.
        obtainedDueDate = null;

        // This getter catches Exception rather than ParseException, so a null StartDate, which
        // makes parse throw, still ends in a null result, after four stack traces are printed.
        try
        {
            obtainedDueDate = dateFormat.parse(StartDate);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Each later layout is tried only while every earlier one has failed.
        if (obtainedDueDate == null)
            try
            {
                obtainedDueDate = dateFormat2.parse(StartDate);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        if (obtainedDueDate == null)
            try
            {
                obtainedDueDate = dateFormat3.parse(StartDate);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        if (obtainedDueDate == null)
            try
            {
                obtainedDueDate = dateFormat4.parse(StartDate);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        return obtainedDueDate;
    }

    private String StartDate;

    public void setStartDate(String startDate)
    {
        StartDate = startDate;
    }

    /**
     * Uses the same four-layout chain as getStartDate, but returns null at once for a null
     * CutOffDate, and caches into obtainedDueDateCutOff for writeToParcel.
     */
    public Date getCutOffDueDate()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat dateFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedDueDateCutOff = null;
        if (CutOffDate == null)
            return null;
        try
        {
            obtainedDueDateCutOff = dateFormat.parse(CutOffDate);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        if (obtainedDueDateCutOff == null)
            try
            {
                obtainedDueDateCutOff = dateFormat2.parse(CutOffDate);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        if (obtainedDueDateCutOff == null)
            try
            {
                obtainedDueDateCutOff = dateFormat3.parse(CutOffDate);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        if (obtainedDueDateCutOff == null)
            try
            {
                obtainedDueDateCutOff = dateFormat4.parse(CutOffDate);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        return obtainedDueDateCutOff;
    }

    /**
     * Stores the raw string only; the parsed cache is refreshed on the next getCutOffDueDate call.
     */
    public void setCutOffDueDate(String cutOffDueDate)
    {
        CutOffDate = cutOffDueDate;
    }
    public String getCutOffDate()
    {
        return CutOffDate;
    }
    private String CutOffDate;

    /**
     * Uses the same parse chain and shares obtainedDueDate with getStartDate, so a later
     * writeToParcel stores whichever of the two ran last.
     */
    public Date getDueDate()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat dateFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedDueDate = null;
        if (DueDate == null)
            return null;

        try
        {
            obtainedDueDate = dateFormat.parse(DueDate);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        if (obtainedDueDate == null)
            try
            {
                obtainedDueDate = dateFormat2.parse(DueDate);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        if (obtainedDueDate == null)
            try
            {
                obtainedDueDate = dateFormat3.parse(DueDate);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        if (obtainedDueDate == null)
            try
            {
                obtainedDueDate = dateFormat4.parse(DueDate);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        return obtainedDueDate;
    }

    public void setDueDate(String dueDate)
    {
        DueDate = dueDate;
    }

    private String DueDate;

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    private int status;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * one on either side shifts every later read. Boxed numbers and BigDecimals come back through
     * readValue, which reads the type tag that writeValue recorded and returns null where a null
     * was written.
     */
    public KeyPoint(Parcel in)
    {
        FieldCount = in.readInt();
        AttachmentCount = in.readInt();
        ownerId = in.readInt();
        createdByUserId = in.readInt();
        Id = in.readInt();
        Title = in.readString();
        DueDate = in.readString();
        CutOffDate = in.readString();
        StartDate = in.readString();
        status = in.readInt();
        relationCount = in.readInt();
        reminder = (Integer) in.readValue(Integer.class.getClassLoader());
        Score = (Integer) in.readValue(Integer.class.getClassLoader());
        SignatureCount = (Integer) in.readValue(Integer.class.getClassLoader());
        MeasureTargetValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        MeasureActualValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        // -1 is the null sentinel for both cached dates, so a Date whose millisecond value is
        // exactly -1 comes back as null.
        long temp = in.readLong();
        obtainedDueDate = temp != -1 ? new Date(temp) : null;
        temp = in.readLong();
        obtainedDueDateCutOff = temp != -1 ? new Date(temp) : null;

        MeasureCount = in.readInt();
        BeneficiaryBeneficiaryId = (Integer) in.readValue(Integer.class.getClassLoader());
        TeamTeamId = (Integer) in.readValue(Integer.class.getClassLoader());
        ParentName = in.readString();
        CreatedByUserId = in.readInt();
        CreationDate = in.readString();
        keyPointStatusValue = in.readString();
        // The four booleans travel as one byte each, in this order: IsLocked, isChecked, IsSigned,
        // IsCutOffLocked; any byte other than 0 or 2 reads as true.
        byte IsLockedByte = in.readByte();
        IsLocked = IsLockedByte == 2 ? null : IsLockedByte != 0;
        // A byte of 2 marks a null Boolean
        byte IsCheckedByte = in.readByte();
        isChecked = IsCheckedByte == 2 ? null : IsCheckedByte != 0;
        byte IsSignedByte = in.readByte();
        IsSigned = IsSignedByte == 2 ? null : IsSignedByte != 0;
        byte IsCutOffByte = in.readByte();

        IsCutOffLocked = IsCutOffByte == 2 ? null : IsCutOffByte != 0;


    }

    /**
     * Dates go out twice: the raw strings as strings, and the cached parsed Dates as
     * epoch-millisecond longs with -1 for null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(FieldCount);
        dest.writeInt(AttachmentCount);
        dest.writeInt(ownerId);
        dest.writeInt(createdByUserId);
        dest.writeInt(Id);
        dest.writeString(Title);
        dest.writeString(DueDate);
        dest.writeString(CutOffDate);
        dest.writeString(StartDate);
        dest.writeInt(status);
        dest.writeInt(relationCount);
        // writeValue prefixes each value with a type tag, which is what lets the constructor's
        // readValue cast it back and recover nulls.
        try
        {
            dest.writeValue(reminder);
            dest.writeValue(Score);
            dest.writeValue(SignatureCount);
            dest.writeValue(MeasureTargetValue);
            dest.writeValue(MeasureActualValue);
        }catch (NullPointerException e){}

        dest.writeLong(obtainedDueDate != null ? obtainedDueDate.getTime() : -1);
        dest.writeLong(obtainedDueDateCutOff != null ? obtainedDueDateCutOff.getTime() : -1);

        dest.writeInt(MeasureCount);
        try
        {
            dest.writeValue(BeneficiaryBeneficiaryId);
            dest.writeValue(TeamTeamId);
        }catch (NullPointerException e){}
        dest.writeString(ParentName);
        dest.writeInt(CreatedByUserId);
        dest.writeString(CreationDate);
        dest.writeString(keyPointStatusValue);
        // The primitive flags IsLocked and IsCutOffLocked are written as 1 or 0 only, while the
        // boxed isChecked and IsSigned use 2 for null.
        dest.writeByte((byte) (IsLocked ? 1 : 0));
        try
        {
            dest.writeByte((byte) (isChecked == null ? 2 : isChecked ? 1 : 0));
            dest.writeByte((byte) (IsSigned == null ? 2 : IsSigned ? 1 : 0));
            dest.writeByte((byte) (IsCutOffLocked? 1 : 0));
        }catch (NullPointerException e){}


    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
}
