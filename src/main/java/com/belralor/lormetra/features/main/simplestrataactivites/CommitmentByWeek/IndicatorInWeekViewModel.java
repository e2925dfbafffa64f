/*
 * Carries one indicator row of a week view and passes it between Android components as a
 * Parcelable. Raw server strings are stored as they arrive and read through getters: getDueDate
 * parses the due-date text against four timestamp patterns, and getDescription and getParentName
 * unwrap a JSON multilingual value when the text holds one. writeToParcel and the Parcel
 * constructor must keep the same field order. The due date, target value and actual value are not
 * parceled, so a copy rebuilt through CREATOR has them unset.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.CommitmentByWeek;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.features.main.simplestrataactivites.AllowedAction;
import com.belralor.lormetra.features.main.simplestrataactivites.MultiLingualName;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class IndicatorInWeekViewModel implements Parcelable {
    public int Id;
    public String Description;

    /**
     * Raw due-date text that getDueDate parses on every call; obtainedDueDate only keeps the
     * result of the last parse.
     */
    private String DueDate;
    Date obtainedDueDate;
    private int entityType;

    public String ParentName;
    public Integer EffortInHour;
    public Integer EffortInMinute;
    public BigDecimal TargetValue;
    public BigDecimal ActualValue;
    public Integer Score;
    public Integer Status;
    public ArrayList<AllowedAction> AllowedActions;

    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    /**
     * Tries four patterns in a fixed order: T-separated then space-separated, each first without
     * and then with milliseconds. It returns the first non-null result, or null after all four
     * fail, printing each failure's stack trace. The formats are built on each call and use the
     * device's default time zone. DateFormat.parse(String) accepts a match on the start of the
     * text, so a T-separated value with a fraction is taken by the first pattern and its
     * milliseconds are not read. A null DueDate makes every parse throw, so the method returns
     * null.
     */
    public Date getDueDate() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatMillis2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Reset so that a date from an earlier call cannot be returned when every pattern fails
        // this time.
        obtainedDueDate = null;
        try {
            obtainedDueDate = simpleDateFormat.parse(DueDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = simpleDateFormatMillis.parse(DueDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = simpleDateFormat2.parse(DueDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (obtainedDueDate == null) {
            try {
                obtainedDueDate = simpleDateFormatMillis2.parse(DueDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return obtainedDueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public IndicatorInWeekViewModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes: Id, entityType, the two strings, three
     * nullable ints each preceded by a presence byte (0 means null), Status, then the
     * AllowedAction list. Changing one side without the other misaligns every later read.
     */
    protected IndicatorInWeekViewModel(Parcel in) {
        Id = in.readInt();
        entityType = in.readInt();
        Description = in.readString();
        ParentName = in.readString();
        if (in.readByte() == 0) {
            EffortInHour = null;
        } else {
            EffortInHour = in.readInt();
        }
        if (in.readByte() == 0) {
            EffortInMinute = null;
        } else {
            EffortInMinute = in.readInt();
        }
        if (in.readByte() == 0) {
            Score = null;
        } else {
            Score = in.readInt();
        }
        Status = in.readInt();
        AllowedActions = in.createTypedArrayList(AllowedAction.CREATOR);
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Parses Description as JSON for a MultiLingualName and returns its value. If Gson yields
     * null, as it does for null or empty input, the raw text is returned. If parsing throws, for
     * example on text that is not such an object, the raw text is returned as well.
     */
    public String getDescription() {
        try {
            String value = null;
            String multilingual = this.Description;
            Gson gsonObj = new Gson();
            MultiLingualName multiLingualNames = gsonObj.fromJson(multilingual, MultiLingualName.class);

            if (multiLingualNames != null) {
                value = multiLingualNames.getValue();
            } else {
                value = this.Description;
            }
            return value;

        } catch (Exception e) {
            return this.Description;
        }
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Same unwrapping as getDescription, applied to ParentName.
     */
    public String getParentName() {
        try {
            String value = null;
            String multilingual = this.ParentName;
            Gson gsonObj = new Gson();
            MultiLingualName multiLingualNames = gsonObj.fromJson(multilingual, MultiLingualName.class);

            if (multiLingualNames != null) {
                value = multiLingualNames.getValue();
            } else {
                value = this.ParentName;
            }
            return value;
        } catch (Exception e) {
            return this.ParentName;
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
     * Getter for Status despite the is-prefix; it returns the boxed code, not a boolean.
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

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For each nullable Integer a byte 1 comes before the value, and a single byte 0 stands for
     * null. For example, EffortInHour 3 writes 1 and then 3, while a null EffortInHour writes only
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeInt(entityType);
        dest.writeString(Description);
        dest.writeString(ParentName);
        if (EffortInHour == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(EffortInHour);
        }
        if (EffortInMinute == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(EffortInMinute);
        }
        if (Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Score);
        }
        dest.writeInt(Status);
        dest.writeTypedList(AllowedActions);
    }

    /**
     * Parcelable needs this static field to rebuild instances and arrays; createFromParcel hands
     * off to the Parcel constructor.
     */
    public static final Creator<IndicatorInWeekViewModel> CREATOR = new Creator<IndicatorInWeekViewModel>() {
        @Override
        public IndicatorInWeekViewModel createFromParcel(Parcel in) {
            return new IndicatorInWeekViewModel(in);
        }

        @Override
        public IndicatorInWeekViewModel[] newArray(int size) {
            return new IndicatorInWeekViewModel[size];
        }
    };
}
