/*
 * Holds one indicator as shown for a week and moves it between Android components as a Parcel.
 * Text fields may arrive as JSON for a MultiLingualName; getDescription and getParentName resolve
 * that JSON when read. The due date is kept as the raw string and is parsed into a Date on every
 * call to getDueDate. writeToParcel and the Parcel constructor must stay field-for-field in step,
 * with each nullable Integer framed by a presence byte; CREATOR is the entry point Android uses to
 * rebuild instances.
 */
package com.lormetra.indicators.data.models.CommitmentByWeek;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormetra.indicators.data.models.AllowedAction;
import com.lormetra.indicators.data.models.MultiLingualName;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class IndicatorInWeekViewModel implements Parcelable {


    public String Description;
    public String ParentName;
    public Integer EffortInHour;
    public Integer EffortInMinute;
    public BigDecimal TargetValue;
    public BigDecimal ActualValue;
    public Integer Score;
    public Integer Status;
    public ArrayList<AllowedAction> AllowedActions;
    /**
     * Holds the result of the latest getDueDate call; it is not parceled and is recomputed from
     * DueDate each time.
     */
    Date obtainedDueDate;
    public int Id;
    private int entityType;
    /**
     * Raw due-date string as received; only getDueDate turns it into a Date.
     */
    private String DueDate;

    /**
     * Boxes the primitive entityType; setEntityType unboxes its argument, so passing null there
     * throws NullPointerException.
     */
    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    /**
     * Tries four patterns in turn, with 'T' or a space between date and time and with or without
     * milliseconds, and stops at the first that parses; each failure prints a stack trace before
     * the next pattern is tried. A null DueDate makes every parse throw, which is caught, so the
     * result is null, as it is when no pattern matches. Locale.US fixes the digits the patterns
     * expect whatever the device locale is, and the time is read in the default time zone because
     * none is set.
     */
    public Date getDueDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatter4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Cleared first so that a Date from an earlier call cannot be returned when all four
        // patterns fail.
        obtainedDueDate = null;
        try {
            obtainedDueDate = formatter.parse(DueDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (obtainedDueDate == null ) {
            try {
                obtainedDueDate = formatter2.parse(DueDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null ) {
            try {
                obtainedDueDate = formatter3.parse(DueDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obtainedDueDate == null ) {
            try {
                obtainedDueDate = formatter4.parse(DueDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obtainedDueDate;
    }

    public void setDueDate(String DueDate) {
        this.DueDate = DueDate;
    }

    public IndicatorInWeekViewModel() {
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Treats Description as JSON for a MultiLingualName and returns the value that getValue picks.
     * If Gson yields null, as for a null string, or throws because the text is not such JSON, the
     * raw string is returned unchanged. getParentName follows the same steps for ParentName.
     */
    public String getDescription() {
        try {
            MultiLingualName multiLingualName =new Gson().fromJson(Description,MultiLingualName.class);
            if (multiLingualName!=null){
                return multiLingualName.getValue();
            }else{
                return Description;
            }

        }catch (Exception ex){
            return Description;
        }

    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getParentName() {
        try {
            MultiLingualName multiLingualName =new Gson().fromJson(ParentName,MultiLingualName.class);
            if (multiLingualName!=null){
                return multiLingualName.getValue();
            }else{
                return ParentName;
            }

        }catch (Exception ex){
            return ParentName;
        }
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public Integer getEffortInHour() {
        return EffortInHour;
    }

    public void setEffortInHour(Integer effortInHour) {
        EffortInHour = effortInHour;
    }

    public Integer getEffortInMinute() {
        return EffortInMinute;
    }

    public void setEffortInMinute(Integer effortInMinute) {
        EffortInMinute = effortInMinute;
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

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer score) {
        Score = score;
    }

    /**
     * Returns the Integer status code despite the is prefix; it can be null, which the parcel code
     * handles.
     */
    public Integer isStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public ArrayList<AllowedAction> getAllowedActions() {
        return AllowedActions;
    }

    public void setAllowedActions(ArrayList<AllowedAction> allowedActions) {
        AllowedActions = allowedActions;
    }


    //region Parcelable Region


    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This write order must match IndicatorInWeekViewModel(Parcel).
        dest.writeInt(this.Id);
        dest.writeInt(this.entityType);
        dest.writeString(this.Description);
        dest.writeString(this.ParentName);
        // A presence byte of 0 stands for null and 1 means an int follows, so a null Integer takes
        // one byte and is never unboxed.
        if (this.EffortInHour == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.EffortInHour);
        }
        if (this.EffortInMinute == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.EffortInMinute);
        }

        if (this.Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.Score);
        }
        // Status uses the same presence byte as the three fields above.
        if (this.Status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.Status);
        }
        // writeTypedList accepts a null list, which createTypedArrayList reads back as null; each
        // element is written by AllowedAction's own writeToParcel.
        dest.writeTypedList(this.AllowedActions);
        dest.writeString(this.DueDate);
        // The BigDecimal values go through Java serialization, which keeps scale and precision; a
        // null value reads back as null.
        dest.writeSerializable(this.TargetValue);
        dest.writeSerializable(this.ActualValue);
    }

    /**
     * Reads in exactly the order writeToParcel writes; any field added on one side must be added
     * at the same position on the other, or every later read shifts.
     */
    protected IndicatorInWeekViewModel(Parcel in) {
        this.Id = in.readInt();
        this.entityType = in.readInt();
        this.Description = in.readString();
        this.ParentName = in.readString();
        // A 0 byte restores null; any other byte means an int follows.
        if (in.readByte() == 0) {
            this.EffortInHour = null;
        } else {
            this.EffortInHour = in.readInt();
        }
        if (in.readByte() == 0) {
            this.EffortInMinute = null;
        } else {
            this.EffortInMinute = in.readInt();
        }

        if (in.readByte() == 0) {
            this.Score = null;
        } else {
            this.Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.Status = null;
        } else {
            this.Status = in.readInt();
        }
        this.AllowedActions = in.createTypedArrayList(AllowedAction.CREATOR);
        this.DueDate = in.readString();
        // The casts hold because writeToParcel stores only a BigDecimal or null in these two
        // slots.
        this.TargetValue = (BigDecimal) in.readSerializable();
        this.ActualValue = (BigDecimal) in.readSerializable();
    }

    public static final Creator<IndicatorInWeekViewModel> CREATOR = new Creator<IndicatorInWeekViewModel>() {
        @Override
        public IndicatorInWeekViewModel createFromParcel(Parcel source) {
            return new IndicatorInWeekViewModel(source);
        }

        @Override
        public IndicatorInWeekViewModel[] newArray(int size) {
            // Sizes an empty array for Parcel's array reads; its elements start as null.
            return new IndicatorInWeekViewModel[size];
        }
    };
    //endregion
}
