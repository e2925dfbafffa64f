/*
 * Holds the values Gson maps from the WebinarId, Title, Description, TimeZoneId, WebinarType,
 * StartTimeUTC, EndTimeUTC and RegistrationUrl keys. It also holds local state: the
 * isConvertedEvent and isDismissed flags, an attendee list and a cached display time. Android
 * components pass it as a Parcel, which is written and read in one fixed order.
 * getWebinarFormatedTime builds the display string from the UTC times and stores it in a field
 * that is then parceled and printed by toString.
 */
package com.lormetra.indicators.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormetra.indicators.utils.DateTimeUtils;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class TechnadoptMaterialWebinarModel implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<TechnadoptMaterialWebinarModel> CREATOR = new Creator<TechnadoptMaterialWebinarModel>() {
        @Override
        public TechnadoptMaterialWebinarModel createFromParcel(Parcel in) {
            return new TechnadoptMaterialWebinarModel(in);
        }

        @Override
        public TechnadoptMaterialWebinarModel[] newArray(int size) {
            return new TechnadoptMaterialWebinarModel[size];
        }
    };
    /**
     * Neither flag has a serialized name; both default to false and travel through the parcel as
     * its last two bytes.
     */
    private boolean isConvertedEvent = false;
    private boolean isDismissed = false;

    @SerializedName("WebinarId")
    private String WebinarId;

    @SerializedName("Title")
    private String Title;

    @SerializedName("Description")
    private String Description;

    @SerializedName("TimeZoneId")
    private String TimeZoneId;

    @SerializedName("WebinarType")
    private String WebinarType;

    @SerializedName("StartTimeUTC")
    private String StartTimeUTC;

    @SerializedName("EndTimeUTC")
    private String EndTimeUTC;

    @SerializedName("RegistrationUrl")
    private String registrationUrl;


    /**
     * Cache filled by getWebinarFormatedTime; it stays null until that method runs or a parcel
     * supplies a value.
     */
    private String webinarFormatedTime;
    /**
     * Set only through setAttendeesArrayList or the parcel; when parceled, a flag byte keeps null
     * apart from an empty list.
     */
    private ArrayList<EventDataModel.Attendees> attendeesArrayList;

    /**
     * Boxes the primitive flag, so it never returns null.
     */
    public Boolean isConvertedEvent() {
        return isConvertedEvent;
    }

    public void setConvertedEvent(Boolean convertedEvent) {
        isConvertedEvent = convertedEvent;
    }


    /**
     * Reads the fields in the order writeToParcel writes them: nine strings, then the list flag
     * and the list, then the converted and dismissed bytes.
     */
    protected TechnadoptMaterialWebinarModel(Parcel in) {
        WebinarId = in.readString();
        Title = in.readString();
        Description = in.readString();
        TimeZoneId = in.readString();
        WebinarType = in.readString();
        StartTimeUTC = in.readString();
        EndTimeUTC = in.readString();
        registrationUrl = in.readString();
        webinarFormatedTime = in.readString();
        // Only 0x01 means a list follows. If reading the list throws, the whole object fails,
        // since the read position would be left mid-list.
        if (in.readByte() == 0x01) {
            attendeesArrayList = new ArrayList();
            try {
                in.readList(attendeesArrayList, EventDataModel.Attendees.class.getClassLoader());
            } catch (Exception e) {
                throw new RuntimeException("Unable to read attendees list", e);
            }
        } else {
            attendeesArrayList = null;
        }
        // Both flag bytes are read before either is converted, in the same order writeToParcel
        // writes them: converted first, then dismissed.
        byte isConvertedEventVal = in.readByte();
        byte isDismissedVal = in.readByte();
        isConvertedEvent = isConvertedEventVal == 0x02 ? null : isConvertedEventVal != 0x00;
        isDismissed = isDismissedVal == 0x02 ? null : isDismissedVal != 0x00;
    }

    /**
     * Sets the JSON-backed fields directly; the attendee list and the cached display time stay
     * null, and both flags stay false.
     */
    public TechnadoptMaterialWebinarModel(String webinarId,
                                          String title, String description,
                                          String timeZoneId, String webinarType,
                                          String startTimeUTC, String endTimeUTC,
                                          String registrationUrl
    ) {
        WebinarId = webinarId;
        Title = title;
        Description = description;
        TimeZoneId = timeZoneId;
        WebinarType = webinarType;
        StartTimeUTC = startTimeUTC;
        EndTimeUTC = endTimeUTC;
        this.registrationUrl = registrationUrl;
        isConvertedEvent = false;
    }

    public ArrayList<EventDataModel.Attendees> getAttendeesArrayList() {
        return attendeesArrayList;
    }

    public void setAttendeesArrayList(ArrayList<EventDataModel.Attendees> attendeesArrayList) {
        this.attendeesArrayList = attendeesArrayList;
    }

    /**
     * Parses the ISO-8601 start and end strings, shifts them from UTC to local time, formats the
     * day with CommonObjects code 11 and each time with code 13, lowercases the two times and
     * joins them as day, start - end. Each call overwrites webinarFormatedTime, so the cached
     * field always reflects the latest start and end values.
     */
    public String getWebinarFormatedTime() {
        final Date value = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(getStartTimeUTC()));
        final Date value2 = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(getEndTimeUTC()));
        webinarFormatedTime = "";
        final String day = CommonObjects.formatDate(11, value);

        final String time1 = CommonObjects.formatDate(13, value);
        final String time2 = CommonObjects.formatDate(13, value2);

        webinarFormatedTime = String.format("%s, %s - %s", day, time1.toLowerCase(), time2.toLowerCase());
        return webinarFormatedTime;
    }

    public String getWebinarId() {
        return WebinarId;
    }


    public String getTitle() {
        return Title;
    }




    /**
     * When CommonObjects.testEmpty returns true, the field itself is replaced with an empty
     * string, so later reads, toString and writeToParcel also see the empty string.
     */
    public String getDescription() {
        if (CommonObjects.testEmpty(Description))
            Description = "";
        return Description;
    }


    public String getTimeZoneId() {
        return TimeZoneId;
    }


    public String getWebinarType() {
        return WebinarType;
    }



    public String getStartTimeUTC() {
        return StartTimeUTC;
    }


    public String getEndTimeUTC() {
        return EndTimeUTC;
    }



    /**
     * Applies the same replacement as getDescription, here to registrationUrl.
     */
    public String getRegistrationUrl() {
        if (CommonObjects.testEmpty(registrationUrl))
            registrationUrl = "";
        return registrationUrl;
    }

    public Boolean getDismissed() {
        return isDismissed;
    }

    public void setDismissed(Boolean dismissed) {
        isDismissed = dismissed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor: the nine strings, then 0x00 for
     * a null attendee list or 0x01 followed by the list, then the converted and dismissed flags,
     * each written as 0x01 or 0x00.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(WebinarId);
        dest.writeString(Title);
        dest.writeString(Description);
        dest.writeString(TimeZoneId);
        dest.writeString(WebinarType);
        dest.writeString(StartTimeUTC);
        dest.writeString(EndTimeUTC);
        dest.writeString(registrationUrl);
        dest.writeString(webinarFormatedTime);

        if (attendeesArrayList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(attendeesArrayList);
        }
        try {
            dest.writeByte((byte) (isConvertedEvent == true ? 0x01 : 0x00));
            dest.writeByte((byte) (isDismissed == true ? 0x01 : 0x00));
        } catch (Exception e) {

        }


    }

    /**
     * Prints every field, including the cached display time as last computed or as read from a
     * parcel.
     */
    @Override
    public String toString() {
        return "TechnadoptMaterialWebinarModel{" +
                "isConvertedEvent=" + isConvertedEvent +
                ", isDismissed=" + isDismissed +
                ", WebinarId='" + WebinarId + '\'' +
                ", Title='" + Title + '\'' +
                ", Description='" + Description + '\'' +
                ", TimeZoneId='" + TimeZoneId + '\'' +
                ", WebinarType='" + WebinarType + '\'' +
                ", StartTimeUTC='" + StartTimeUTC + '\'' +
                ", EndTimeUTC='" + EndTimeUTC + '\'' +
                ", registrationUrl='" + registrationUrl + '\'' +
                ", webinarFormatedTime='" + webinarFormatedTime + '\'' +
                ", attendeesArrayList=" + attendeesArrayList +
                '}';
    }
}
