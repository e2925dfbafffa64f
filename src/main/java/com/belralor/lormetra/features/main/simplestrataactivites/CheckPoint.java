/*
 * Holds one check point record that Gson fills from server JSON and that Android passes between
 * components as a Parcelable. Title and ParentName may carry multilingual JSON, which their
 * getters decode with Gson, falling back to the raw text when decoding does not work. getDueDate
 * and getStartDate parse stored strings against four date patterns and share the obtainedDueDate
 * field for their result, which writeToParcel then saves. The Parcel constructor and writeToParcel
 * must handle the same fields in the same order.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.responsebeans.simplestrata.CreatedBy;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <p> The checkPoint class contains the data from server request
 */
public class CheckPoint implements Serializable, Parcelable {

    /**
     * Holds the result of whichever of getDueDate or getStartDate ran last, not a fixed due date;
     * writeToParcel stores it as milliseconds, or -1 for null.
     */
    Date obtainedDueDate;
    @SerializedName("Owner_UserId")
    private int ownerId;
    @SerializedName("CreatedBy_UserId")
    private int createdByUserId;
    /**
     * Read from the JSON key userOwner rather than from the field name.
     */
    @SerializedName("userOwner")
    private User user;
    private int FieldCount;
    private int AttachmentCount;
    public Boolean IsSigned;
    private int Id;
    private Integer Score;
    private String Title;
    private String ExpectationNameOther;
    private String DueDate;
    private String StartDate;
    private int status;
    /**
     * Starts as an empty list, but the parcel constructor sets it to null when null was written,
     * so callers of getAllowedActions must handle both.
     */
    private List<AllowedAction> allowedActions = new ArrayList<AllowedAction>();
    private String ParentName;
    /**
     * This and the other final fields have no setters; apart from JSON parsing, only the parcel
     * constructor assigns them.
     */
    private final CreatedBy createdBy;
    public Boolean isChecked;
    private boolean IsLocked;
    /**
     * Accepts either key spelling, LabelGroupId or LabelGroupID, from the JSON.
     */
    @SerializedName(value="LabelGroupId", alternate = "LabelGroupID")
    private int LabelGroupID;
    @SerializedName("CommentCount")
    private int commentCount;
    private ArrayList<Tag> tags;
    @SerializedName("RelationCount")
    private final int relationCount;


    @SerializedName("RatedIndicatorCount")
    private final int ratedIndicatorCount;
    private final String CreationDate;
    private final int IndicatorCount;
    private final BigDecimal IndicatorTargetValue;
    @SerializedName("Beneficiary_BeneficiaryId")
    private Integer BeneficiaryBeneficiaryId;
    @SerializedName("Team_TeamId")
    private Integer TeamTeamId;
    private final BigDecimal IndicatorActualValue;

    public ArrayList<Tag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Falls back to the raw Title string, not the decoded one, when no non-empty other name is
     * set. getTitle overwrites ExpectationNameOther when it decodes a title, so calling it first
     * changes what this returns.
     */
    public String getExpectationNameOther() {
        if (ExpectationNameOther != null && !ExpectationNameOther.isEmpty()) {
            return ExpectationNameOther;
        } else {
            return Title;
        }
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
        this.ParentName = parentName;
    }

    /**
     * Gson leaves this null when the key is absent. setScore always stores a value, and the
     * parcel constructor restores the value that was written, null included.
     */
    public Integer getScore() {
        return Score;
    }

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
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read.
     */
    protected CheckPoint(Parcel in) {
        try{
            // If the user value cannot be read, user is left null and reading goes on with the
            // next field.
            user = (User) in.readValue(User.class.getClassLoader());
        }catch (Exception  e){
            user = null;
        }

        ownerId = in.readInt();
        createdByUserId = in.readInt();
        FieldCount = in.readInt();
        AttachmentCount = in.readInt();

        // Tri-state flag matching writeToParcel: 2 means null, 1 true, 0 false; for example a
        // stored 2 restores IsSigned as null.
        byte IsSignedval = in.readByte();
        IsSigned = IsSignedval == 2 ? null : IsSignedval != 0;
        relationCount = in.readInt();
        ratedIndicatorCount = in.readInt();
        byte isCheckedval = in.readByte();
        isChecked = isCheckedval == 2 ? null : isCheckedval != 0;
        Id = in.readInt();
        Score = (Integer) in.readValue(Integer.class.getClassLoader());
        Title = in.readString();
        DueDate = in.readString();

        StartDate = in.readString();
        status = in.readInt();
        ParentName = in.readString();


        // -1 is the marker writeToParcel uses for a null obtainedDueDate.
        long tmpObtainedDueDate = in.readLong();
        obtainedDueDate = tmpObtainedDueDate != -1 ? new Date(tmpObtainedDueDate) : null;
        IndicatorCount = in.readInt();

        BeneficiaryBeneficiaryId = (Integer) in.readValue(Integer.class.getClassLoader());
        IndicatorTargetValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        IndicatorActualValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        TeamTeamId = (Integer) in.readValue(Integer.class.getClassLoader());
        CreationDate = in.readString();

        // A leading flag byte of 1 means a list follows; 0 means allowedActions was null when
        // written.
        if (in.readByte() == 0x01) {
            allowedActions = new ArrayList<AllowedAction>();
            in.readList(allowedActions, AllowedAction.class.getClassLoader());
        } else {
            allowedActions = null;
        }
        createdBy = (CreatedBy) in.readValue(CreatedBy.class.getClassLoader());
        byte IsLockedval = in.readByte();
        IsLocked = IsLockedval == 2 ? null : IsLockedval != 0;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    /**
     * If Gson parses ParentName into a MultiLingualName, the value from getValue is returned. A
     * null field, a null parse result, or any exception, such as plain text that is not a JSON
     * object, returns ParentName unchanged.
     */
    public String getParentName() {

        try{
            if (ParentName != null) {

                Gson gson = new Gson();
                MultiLingualName multiLingualName = gson.fromJson(ParentName, MultiLingualName.class);
                if (multiLingualName != null) {
                    return multiLingualName.getValue();
                } else {
                    return ParentName;
                }
            } else {
                return ParentName;
            }
        }
        catch (Exception e){
            return ParentName;
        }
    }

    /**
     * Boxes the primitive Id, so this never returns null.
     */
    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    /**
     * Decodes like getParentName. A successful parse also overwrites ExpectationNameOther with
     * getAr(), which getExpectationNameOther then returns. A null or plain-text Title is returned
     * unchanged and leaves ExpectationNameOther as it was.
     */
    public String getTitle() {
        try {
            if (Title != null) {

                Gson gson = new Gson();
                MultiLingualName multiLingualName = gson.fromJson(Title, MultiLingualName.class);
                if (multiLingualName != null) {
                    ExpectationNameOther = multiLingualName.getAr();
                    return multiLingualName.getValue();

                } else {
                    return Title;
                }
            } else {
                return Title;
            }
        } catch (Exception e) {
            return Title;
        }
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * @return <p>The due date parsed with the first matching date format, or null</p>
     */
    public Date getDueDate() {
        // The four patterns are tried in this order, each with Locale.US and the device's default
        // time zone: T-separated without and with milliseconds, then space-separated without and
        // with.
        SimpleDateFormat remoteSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat orkuthSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat remoteSecondSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat remoteSSSSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Reset first so that a value from an earlier call, including one from getStartDate,
        // cannot come through when every pattern fails.
        obtainedDueDate = null;
        try {

            // A null DueDate makes each parse throw, so the method ends with null.
            // DateFormat.parse(String) accepts a matching prefix, so a T-separated value with
            // milliseconds already succeeds here and its fraction is dropped.
            obtainedDueDate = remoteSDF.parse(DueDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each later pattern runs only if all earlier ones failed.
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = orkuthSDF.parse(DueDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = remoteSecondSDF.parse(DueDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = remoteSSSSDF.parse(DueDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obtainedDueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    /**
     * Parses StartDate the same way as getDueDate and also stores the result in obtainedDueDate,
     * so a following writeToParcel records the start date there.
     */
    public Date getStartDate() {
        SimpleDateFormat remoteSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat orkuthSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat remoteSecondSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat remoteSSSSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        obtainedDueDate = null;
        try {
            obtainedDueDate = remoteSDF.parse(StartDate);
        } catch (Exception e) {

            e.printStackTrace();
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = orkuthSDF.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = remoteSecondSDF.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = remoteSSSSDF.parse(StartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obtainedDueDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    /**
     * Boxes the int status, so this never returns null.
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
     * Must mirror the parcel constructor's order. tags, ExpectationNameOther, LabelGroupID and
     * commentCount are not written, so a restored CheckPoint has them as null or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(user);
        dest.writeInt(ownerId);
        dest.writeInt(createdByUserId);
        dest.writeInt(FieldCount);
        dest.writeInt(AttachmentCount);
        // Encodes the Boolean as 2 for null, 1 for true and 0 for false.
        dest.writeByte((byte) (IsSigned == null ? 2 : IsSigned ? 0x01 : 0x00));
        dest.writeInt(relationCount);
        dest.writeInt(ratedIndicatorCount);
        dest.writeByte((byte) (isChecked == null ? 2 : isChecked ? 0x01 : 0x00));
        dest.writeInt(Id);
        dest.writeValue(Score);
        dest.writeString(Title);
        dest.writeString(DueDate);
        dest.writeString(StartDate);
        dest.writeInt(status);
        dest.writeString(ParentName);
        // Saves whichever date the last date getter parsed, or -1 when none succeeded or none was
        // called.
        dest.writeLong(obtainedDueDate != null ? obtainedDueDate.getTime() : -1L);
        dest.writeInt(IndicatorCount);
        dest.writeValue(BeneficiaryBeneficiaryId);
        dest.writeValue(IndicatorTargetValue);
        dest.writeValue(IndicatorActualValue);
        dest.writeValue(TeamTeamId);
        dest.writeString(CreationDate);
        // The flag byte tells the reader whether a list follows.
        if (allowedActions == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(allowedActions);
        }
        dest.writeValue(createdBy);
        dest.writeByte((byte) (IsLocked ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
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
