/*
 * Holds one key point record filled by Gson from JSON: counts, owner and team ids, measure values,
 * flags, and dates kept as raw strings. It moves between Android components through Parcelable and
 * also implements Serializable. The date getters try four text patterns in turn and store the
 * result in cached Date fields. getStartDate and getDueDate both write obtainedDueDate, so the
 * cached value is whichever of them ran last. writeToParcel and the Parcel constructor must handle
 * fields in exactly the same order, since a Parcel carries no field names.
 */
package pojo;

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

public class KeyPoint implements Parcelable, Serializable  {
    /**
     * Android rebuilds instances through this public static CREATOR field; createFromParcel hands
     * the Parcel to the constructor below, which reads fields back in the order writeToParcel
     * wrote them.
     */
    public static final Creator<KeyPoint> CREATOR = new Creator<KeyPoint>() {
        @Override
        public KeyPoint createFromParcel(Parcel in) {
            return new KeyPoint(in);
        }

        @Override
        public KeyPoint[] newArray(int size) {
            return new KeyPoint[size];
        }
    };

    @SerializedName("CommentCount")
    private int commentCount;

    private String ExpectationNameOther;
    private String ExpectationDescriptionOther;

    /**
     * Read from the JSON key RatedMeasureCount, not from a key matching the field name.
     */
    @SerializedName("RatedMeasureCount")
    private int RatedKeyResultCount;
    private boolean IsCutOffLocked;
    private boolean IsLocked;
    private int FieldCount;

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Falls back to Title when no other name is set: with ExpectationNameOther null or "" and
     * Title "Sales" it returns "Sales", while a non-empty value such as "Q1 goal" is returned
     * unchanged.
     */
    public String getExpectationNameOther() {
        if (ExpectationNameOther == null || ExpectationNameOther.isEmpty()) {
            return Title;
        }
        return ExpectationNameOther;
    }

    public void setExpectationNameOther(String expectationNameOther) {
        ExpectationNameOther = expectationNameOther;
    }

    public String getExpectationDescriptionOther() {
        return ExpectationDescriptionOther;
    }

    public void setExpectationDescriptionOther(String expectationDescriptionOther) {
        ExpectationDescriptionOther = expectationDescriptionOther;
    }

    public int getRatedKeyResultCount() {
        return RatedKeyResultCount;
    }

    public void setRatedKeyResultCount(int ratedKeyResultCount) {
        RatedKeyResultCount = ratedKeyResultCount;
    }

    public boolean IsCutOffLocked() {
        return IsCutOffLocked;
    }

    public void setIsCutOffLocked(boolean isLocked) {
        IsCutOffLocked = isLocked;
    }

    public boolean isLocked() {
        return IsLocked;
    }

    public void setLocked(boolean locked) {
        IsLocked = locked;
    }

    public int getRelationCount() {
        return relationCount;
    }

    @SerializedName("RelationCount")
    private int relationCount;
    private int AttachmentCount;
    @Expose
    @SerializedName("KeyPointReminder")
    private Integer reminder;

    public int getAttachmentCount() {
        return AttachmentCount;
    }

    public void setAttachmentCount(int attachmentCount) {
        AttachmentCount = attachmentCount;
    }

    public int getFieldCount() {
        return FieldCount;
    }

    public void setFieldCount(int fieldCount) {
        FieldCount = fieldCount;
    }

    @SerializedName("Owner_UserId")
    private int ownerId;

    @SerializedName("CreatedBy_UserId")
    private int createdByUserId;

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

    /**
     * Public and boxed, so it stays null when the JSON omits it, and callers may read or set it
     * directly as well as through the accessors.
     */
    public Boolean IsSigned;

    public Boolean getIsSigned() {
        return IsSigned;
    }

    public void setIsSigned(Boolean isSigned) {
        IsSigned = isSigned;
    }

    public Boolean isChecked;

    public Boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Boolean checked) {
        isChecked = checked;
    }

    /**
     * Boxed so values absent from the JSON stay null; writeToParcel sends these with writeValue so
     * that null survives the trip through a Parcel.
     */
    private Integer Score;
    private Integer SignatureCount;
    private String ParentName;


    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    public Integer getSignatureCount() {
        return SignatureCount;
    }

    public void setSignatureCount(Integer signatureCount) {
        SignatureCount = signatureCount;
    }


    public Integer getBeneficiaryBeneficiaryId() {
        return BeneficiaryBeneficiaryId;
    }

    public Integer getTeamTeamId() {
        return TeamTeamId;
    }

    @SerializedName("Beneficiary_BeneficiaryId")
    private Integer BeneficiaryBeneficiaryId;

    @SerializedName("Team_TeamId")
    private Integer TeamTeamId;
    private String keyPointStatusValue;



    public int  getLabelGroupID() {
        return LabelGroupId;
    }

    /**
     * Accepts either LabelGroupId or LabelGroupID as the JSON key; if both are present, Gson keeps
     * the one it reads last.
     */
    @SerializedName(value = "LabelGroupId", alternate = "LabelGroupID")
    private int LabelGroupId;

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    private BigDecimal MeasureTargetValue;
    private BigDecimal MeasureActualValue;

    public BigDecimal getMeasureTargetValue() {
        return MeasureTargetValue;
    }

    public BigDecimal getMeasureActualValue() {
        return MeasureActualValue;
    }

    public int getMeasureCount() {
        return MeasureCount;
    }

    private int MeasureCount;

    private Integer Id;
    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    private String Title;

    public void setTitle(String title) {
        Title = title;
    }

    private String StartDate;

    /**
     * Tries four patterns in order and keeps the first one that parses, using the default time
     * zone because none is set. parse(String) only needs the start of the text to match, so
     * "2023-04-05T10:20:30.123" already succeeds with iso1 and the .123 is ignored. "2023-04-05
     * 10:20:30" fails iso1 and iso2 at the missing T and is taken by iso3. Every exception is
     * caught here, so a null or unparseable StartDate logs up to four traces and returns null.
     */
    public Date getStartDate() {

        SimpleDateFormat iso1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat iso2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat iso3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat iso4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        // Reset first because this field is shared with getDueDate, and each fallback step below
        // tests it for null.
        obtainedDueDate = null;
        try {
            obtainedDueDate = iso1.parse(StartDate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Each later pattern runs only while no earlier one has produced a date.
        if (obtainedDueDate == null)
            try {
                obtainedDueDate = iso2.parse(StartDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        if (obtainedDueDate == null)
            try {
                obtainedDueDate = iso3.parse(StartDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        if (obtainedDueDate == null)
            try {
                obtainedDueDate = iso4.parse(StartDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        return obtainedDueDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    Date obtainedDueDateCutOff;
    /**
     * Same four-pattern fallback as getStartDate, applied to CutOffDate. Only ParseException is
     * caught here. A null CutOffDate returns null before any parsing.
     */
    public Date getCutOffDueDate() {
        SimpleDateFormat iso1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat iso2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat iso3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat iso4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        // Cleared before the null check, so a null CutOffDate leaves the cached value null, and
        // writeToParcel then writes -1 for it.
        obtainedDueDateCutOff = null;
        if (CutOffDate == null) return null;

        try {
            obtainedDueDateCutOff = iso1.parse(CutOffDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (obtainedDueDateCutOff == null)
            try {
                obtainedDueDateCutOff = iso2.parse(CutOffDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        if (obtainedDueDateCutOff == null)
            try {
                obtainedDueDateCutOff = iso3.parse(CutOffDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        if (obtainedDueDateCutOff == null)
            try {
                obtainedDueDateCutOff = iso4.parse(CutOffDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        return obtainedDueDateCutOff;
    }

    /**
     * Stores only the raw string; the Date is produced on the next getCutOffDueDate call.
     */
    public void setCutOffDueDate(String cutOffDate) {
        CutOffDate = cutOffDate;
    }

    private String CutOffDate;
    public String getCutOffDate() {
        return CutOffDate;
    }

    private String DueDate;
    /**
     * Written by both getStartDate and getDueDate; writeToParcel sends whatever the last of those
     * calls left here.
     */
    Date obtainedDueDate;
    /**
     * Same four-pattern fallback, applied to DueDate. A null DueDate returns null before any
     * parsing, since only ParseException is caught.
     */
    public Date getDueDate() {
        SimpleDateFormat iso1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat iso2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat iso3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat iso4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        obtainedDueDate = null;
        if (DueDate == null) return null;

        try {
            obtainedDueDate = iso1.parse(DueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (obtainedDueDate == null)
            try {
                obtainedDueDate = iso2.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        if (obtainedDueDate == null)
            try {
                obtainedDueDate = iso3.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        if (obtainedDueDate == null)
            try {
                obtainedDueDate = iso4.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        return obtainedDueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or moving a field means
     * changing both methods in step, or every later value is read from the wrong position.
     */
    public KeyPoint(Parcel in) {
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

        // readValue pairs with writeValue, which writes a type tag before the value, so a null
        // Integer or BigDecimal comes back as null.
        reminder = (Integer) in.readValue(Integer.class.getClassLoader());
        Score = (Integer) in.readValue(Integer.class.getClassLoader());
        SignatureCount = (Integer) in.readValue(Integer.class.getClassLoader());
        MeasureTargetValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader()) ;
        MeasureActualValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader()) ;
        // -1 is the marker writeToParcel uses for a missing date; any other value is taken as
        // milliseconds since the epoch.
        long tmpObtainedDueDate = in.readLong();
        obtainedDueDate = tmpObtainedDueDate != -1 ? new Date(tmpObtainedDueDate) : null;

        long tmpObtainedDueDateCutOff = in.readLong();
        obtainedDueDateCutOff = tmpObtainedDueDateCutOff != -1 ? new Date(tmpObtainedDueDateCutOff) : null;
        MeasureCount = in.readInt();
        BeneficiaryBeneficiaryId = (Integer) in.readValue(Integer.class.getClassLoader());
        TeamTeamId = (Integer) in.readValue(Integer.class.getClassLoader());
        ParentName = in.readString();
        // This is a separate field from createdByUserId, which is read earlier; both are carried,
        // each in its own position.
        CreatedByUserId = in.readInt();
        CreationDate = in.readString();
        keyPointStatusValue = in.readString();

        // writeToParcel only ever writes 1 or 0 for IsLocked.
        byte isLockedVal = in.readByte();
        IsLocked = isLockedVal == 2 ? null : isLockedVal != 0;

        // a byte of 2 marks a null Boolean
        byte isCheckedVal = in.readByte();
        isChecked = isCheckedVal == 2 ? null : isCheckedVal != 0;

        byte isSignedVal = in.readByte();
        IsSigned = isSignedVal == 2 ? null : isSignedVal != 0;

        byte isCutOffLockedVal = in.readByte();
        IsCutOffLocked = isCutOffLockedVal == 2 ? null : isCutOffLockedVal != 0;


    }

    /**
     * 0 means the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the output is the same for every flag value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(FieldCount);
        parcel.writeInt(AttachmentCount);
        parcel.writeInt(ownerId);
        parcel.writeInt(createdByUserId);
        parcel.writeInt(Id);
        parcel.writeString(Title);
        parcel.writeString(DueDate);
        parcel.writeString(CutOffDate);
        parcel.writeString(StartDate);
        parcel.writeInt(getStatus());
        parcel.writeInt(relationCount);
        try {


            parcel.writeValue(reminder);
            parcel.writeValue(Score);
            parcel.writeValue(SignatureCount);


            parcel.writeValue(MeasureTargetValue);
            parcel.writeValue(MeasureActualValue);
        }catch (NullPointerException e) {

        }
        // Writes the cached Dates rather than parsing again, so the values sent are the ones the
        // date getters last stored.
        parcel.writeLong(obtainedDueDate != null ? obtainedDueDate.getTime() : -1);
        parcel.writeLong(obtainedDueDateCutOff != null ? obtainedDueDateCutOff.getTime() : -1);
        parcel.writeInt(MeasureCount);
        try {
            parcel.writeValue(BeneficiaryBeneficiaryId);
            parcel.writeValue(TeamTeamId);
        }catch (NullPointerException e){

        }
        parcel.writeString(ParentName);
        // Both this field and createdByUserId are written, matching the two separate reads in the
        // constructor.
        parcel.writeInt(CreatedByUserId);
        parcel.writeString(CreationDate);
        parcel.writeString(keyPointStatusValue);
        // Booleans travel as one byte each: 1 for true, 0 for false, 2 for a null Boolean.
        parcel.writeByte((byte) (IsLocked ? 1 : 0));
        try {
            // isChecked and IsSigned are boxed, so each is tested for null before it is unboxed to
            // pick 1 or 0.
            parcel.writeByte((byte) (isChecked == null ? 2 : isChecked ? 1 : 0));
            parcel.writeByte((byte) (IsSigned == null ? 2 : IsSigned ? 1 : 0));
            parcel.writeByte((byte) (IsCutOffLocked ? 1 : 0));
        } catch (NullPointerException e ) {}

    }

    private String CreationDate;

    private int  CreatedByUserId;

    /**
     * Returns the boxed value, which is null when the JSON had no KeyPointReminder or the Parcel
     * held null.
     */
    public Integer getReminder() {
        return reminder;
    }

    public void setReminder(Integer reminder) {
        this.reminder = reminder;
    }



}
