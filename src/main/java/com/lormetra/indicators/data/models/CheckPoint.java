/*
 * Models a checkpoint record with counts, owner and creator ids, title, dates, status, score,
 * indicator values and permitted actions, built by Gson from JSON or rebuilt from an Android
 * Parcel. Dates are kept as raw strings and parsed on each call to getDueDate or getStartDate,
 * which try four patterns in turn. Both date getters store their result in the shared
 * obtainedDueDate field, and writeToParcel sends that field's current value. getTitle also writes
 * ExpectationNameOther, so calling it first changes what getExpectationNameOther returns.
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

public class CheckPoint implements Serializable, Parcelable {

    private int FieldCount;
    private int AttachmentCount;
    /**
     * Gson reads either key spelling into this field and writes LabelGroupId.
     */
    @SerializedName(value = "LabelGroupId", alternate = "LabelGroupID")
    private int LabelGroupID;
    @SerializedName("Owner_UserId")
    private int ownerId;

    @SerializedName("CreatedBy_UserId")
    private int createdByUserId;

    @SerializedName("userOwner")
    private User user;
    /**
     * Public and boxed, so it can hold null besides true or false; the parcel code keeps all three
     * states.
     */
    public Boolean IsSigned;
    @SerializedName("RelationCount")
    private final int relationCount;

    @SerializedName("RatedIndicatorCount")
    private final int ratedIndicatorCount;

    @SerializedName("CommentCount")
    private int commentCount;
    public Boolean isChecked;
    private int Id;
    private Integer Score;
    private String Title;


    /**
     * Kept as the raw string; getDueDate parses it anew on every call.
     */
    private String DueDate;


    private String StartDate;

    private int status;


    /**
     * Written by both date getters and by the Parcel constructor, so it holds the last parse
     * result, whether of the due date or the start date.
     */
    Date obtainedDueDate;
    /**
     * The initializer applies only when a constructor runs; the Parcel constructor replaces it
     * with a new list or null.
     */
    private List<AllowedAction> allowedActions = new ArrayList<>();
    private final int IndicatorCount;
    @SerializedName(value = "Beneficiary_BeneficiaryId")
    private Integer BeneficiaryBeneficiaryId;
    @SerializedName(value = "Team_TeamId")
    private Integer TeamTeamId;
    /**
     * Read back with readValue, which handles BigDecimal as a Serializable value.
     */
    private final BigDecimal IndicatorTargetValue;
    private final BigDecimal IndicatorActualValue;
    private final String CreationDate;
    private String ParentName;
    private String ExpectationNameOther;
    private boolean IsLocked;

    private final CreatedBy createdBy;

    private ArrayList<Tag> tags;

    public ArrayList<Tag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

    public String getExpectationNameOther() {
        // Falls back to the raw Title, not the parsed text from getTitle, when the field is null
        // or empty.
        if(ExpectationNameOther == null || ExpectationNameOther.isEmpty()){
            return Title;
        }

        return ExpectationNameOther;
    }

    public void setExpectationNameOther(String expectationNameOther) {
        ExpectationNameOther = expectationNameOther;
    }

    public boolean isLocked() {
        return IsLocked;
    }

    public void setLocked(boolean locked) {
        IsLocked = locked;
    }

    public int getRatedIndicatorCount() {
        return ratedIndicatorCount;
    }

    public int getRelationCount() {
        return relationCount;
    }

    public int getAttachmentCount() {
        return AttachmentCount;
    }

    public void setAttachmentCount(int attachmentCount) {
        this.AttachmentCount = attachmentCount;
    }

    public int getLabelGroupId() {
        return LabelGroupID;
    }

    public void setLabelGroupId(int labelGroupId) {
        this.LabelGroupID = labelGroupId;
    }

    public int getFieldCount() {
        return FieldCount;
    }

    public void setFieldCount(int fieldCount) {
        this.FieldCount = fieldCount;
    }

    public Boolean getIsSigned() {
        return IsSigned;
    }

    public void setIsSigned(Boolean isSigned) {
        IsSigned = isSigned;
    }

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

    public Boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public Integer getScore() {
        return Score;
    }

    /**
     * Takes an int and boxes it, so a score set here is never null.
     */
    public void setScore(int score) {
        Score = score;
    }

    public int getIndicatorCount() {
        return IndicatorCount;
    }

    public Integer getBeneficiaryBeneficiaryId() {
        return BeneficiaryBeneficiaryId;
    }

    public void setBeneficiaryBeneficiaryId(Integer beneficiaryBeneficiaryId) {
        BeneficiaryBeneficiaryId = beneficiaryBeneficiaryId;
    }

    public Integer getTeamTeamId() {
        return TeamTeamId;
    }

    public void setTeamTeamId(Integer teamTeamId) {
        TeamTeamId = teamTeamId;
    }

    public BigDecimal getIndicatorTargetValue() {
        return IndicatorTargetValue;
    }

    public BigDecimal getIndicatorActualValue() {
        return IndicatorActualValue;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side needs
     * the same change to the other.
     */
    protected CheckPoint(Parcel in) {
        // The user is read first; if readValue throws, user becomes null and reading carries on
        // with the next field.
        try {
            user = (User) in.readValue(User.class.getClassLoader());
        } catch (Exception e) {
            user = null;
        }
        ownerId = in.readInt();
        createdByUserId = in.readInt();
        FieldCount = in.readInt();
        AttachmentCount = in.readInt();
        byte IsSignedVal = in.readByte();
        // Besides the 0x02 null marker, 0x00 becomes false and any other byte, such as 0x01,
        // becomes true.
        IsSigned = IsSignedVal == 0x02 ? null : IsSignedVal != 0x00;
        relationCount = in.readInt();
        ratedIndicatorCount = in.readInt();
        byte isCheckedVal = in.readByte();
        isChecked = isCheckedVal == 0x02 ? null : isCheckedVal != 0x00;
        Id = in.readInt();
        // readValue returns null when a null Integer was written, so a missing score stays null.
        Score = (Integer) in.readValue(Integer.class.getClassLoader());
        Title = in.readString();
        DueDate = in.readString();
        StartDate = in.readString();
        status = in.readInt();
        ParentName = in.readString();
        long tmpObtainedDueDate = in.readLong();
        // -1 is the marker writeToParcel uses for a null date, so it becomes null here.
        obtainedDueDate = tmpObtainedDueDate != -1 ? new Date(tmpObtainedDueDate) : null;
        IndicatorCount = in.readInt();
        BeneficiaryBeneficiaryId = (Integer) in.readValue(Integer.class.getClassLoader());
        IndicatorTargetValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        IndicatorActualValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        TeamTeamId = (Integer) in.readValue(Integer.class.getClassLoader());
        CreationDate = in.readString();
        // The list follows only when writeToParcel wrote 0x01 before it.
        if (in.readByte() == 0x01) {
            allowedActions = new ArrayList<AllowedAction>();
            in.readList(allowedActions, AllowedAction.class.getClassLoader());
        } else {
            allowedActions = null;
        }
        createdBy = (CreatedBy) in.readValue(CreatedBy.class.getClassLoader());
        byte IsLockedVal = in.readByte();
        IsLocked = IsLockedVal == 0x02 ? null : IsLockedVal != 0x00;

    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }


    /**
     * Same fallback as getTitle: a MultiLingualName getValue result, or the raw ParentName when
     * parsing yields null or throws.
     */
    public String getParentName() {
        try {
            Gson gson = new Gson();
            MultiLingualName multiLingualName = gson.fromJson(ParentName, MultiLingualName.class);
            if (multiLingualName != null) {
                return multiLingualName.getValue();
            } else {
                return ParentName;
            }
        } catch (Exception e) {
            return ParentName;
        }
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    /**
     * When Title is a JSON object, the parsed object's getAr result is stored into
     * ExpectationNameOther before getValue is returned; a null or non-JSON title returns the raw
     * Title and leaves that field unchanged.
     */
    public String getTitle() {

        try {
            Gson gson = new Gson();
            MultiLingualName multiLingualName = gson.fromJson(Title, MultiLingualName.class);
            if (multiLingualName != null) {
                ExpectationNameOther = multiLingualName.getAr();
                return multiLingualName.getValue();
            }else {
                return Title;
            }
        } catch (Exception e) {
            return Title;
        }
    }


    public void setTitle(String title) {
        this.Title = title;
    }

    /**
     * Patterns are tried in order with Locale.US and the first successful parse wins; a value with
     * a space between date and time fails both 'T' patterns and is read by the third. If all four
     * fail, null is returned.
     */
    public Date getDueDate() {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

        SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Cleared first so a failed parse does not return a date left from an earlier call of
        // either getter.
        obtainedDueDate = null;
        // Checked before parsing because only ParseException is caught below, and
        // SimpleDateFormat.parse throws NullPointerException on a null string.
        if (DueDate == null) {
            return null;
        }
        try {
            obtainedDueDate = format1.parse(DueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = format2.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = format3.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = format4.parse(DueDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return obtainedDueDate;
    }

    public void setDueDate(String dueDate) {
        this.DueDate = dueDate;
    }

    /**
     * Same four-pattern order as getDueDate, but each attempt catches any Exception, so a null
     * StartDate makes every parse throw and the method returns null.
     */
    public Date getStartDate() {

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

        SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Shares obtainedDueDate with getDueDate, so after this call the field holds the start
        // date.
        obtainedDueDate = null;
        try {
            obtainedDueDate = format1.parse(StartDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = format2.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = format3.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = format4.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obtainedDueDate;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    /**
     * Boxes the primitive status, so the result is never null.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<AllowedAction> getAllowedActions() {
        return allowedActions;
    }

    public void setAllowedActions(List<AllowedAction> allowedActions) {
        this.allowedActions = allowedActions;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(user);
        dest.writeInt(ownerId);
        dest.writeInt(createdByUserId);
        dest.writeInt(FieldCount);
        dest.writeInt(AttachmentCount);
        // A null Boolean is written as 0x02, the constructor's marker for null.
        dest.writeByte((byte) (IsSigned == null ? 0x02 : IsSigned ? 0x01 : 0x00));
        dest.writeInt(relationCount);
        dest.writeInt(ratedIndicatorCount);
        dest.writeByte((byte) (isChecked == null ? 0x02 : isChecked ? 0x01 : 0x00));
        dest.writeInt(Id);
        dest.writeValue(Score);
        dest.writeString(Title);
        dest.writeString(DueDate);
        dest.writeString(StartDate);
        dest.writeInt(status);
        dest.writeString(ParentName);
        // Sends whatever date the last getter call left in obtainedDueDate, or -1 when it is null.
        dest.writeLong(obtainedDueDate != null ? obtainedDueDate.getTime() : -1);
        dest.writeInt(IndicatorCount);
        dest.writeValue(BeneficiaryBeneficiaryId);
        dest.writeValue(IndicatorTargetValue);
        dest.writeValue(IndicatorActualValue);
        dest.writeValue(TeamTeamId);
        dest.writeString(CreationDate);
        // 0x00 marks a null list so the reader skips readList and leaves allowedActions null.
        if (allowedActions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(allowedActions);
        }
        dest.writeValue(createdBy);
        // Only 0x01 or 0x00 is written here, so the reader's 0x02 branch is not reached for this
        // field.
        dest.writeByte((byte) (IsLocked ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CheckPoint> CREATOR = new Parcelable.Creator<CheckPoint>() {
        @Override
        public CheckPoint createFromParcel(Parcel in) {
            return new CheckPoint(in);
        }

        @Override
        public CheckPoint[] newArray(int size) {
            return new CheckPoint[size];
        }
    };

}
