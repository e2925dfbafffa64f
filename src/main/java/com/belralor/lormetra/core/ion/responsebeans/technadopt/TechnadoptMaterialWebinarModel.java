/*
 * Holds one webinar parsed from JSON by Gson and passes it between Android components as a
 * Parcelable. Gson fills the annotated fields by JSON key, and the public constructor builds an
 * instance directly. The Parcel constructor rebuilds an instance from the exact byte sequence
 * writeToParcel emits, so the two must keep the same field order. Callers set the converted and
 * dismissed flags and the attendee list after construction. getWebinarFormatedTime builds a
 * display string from the UTC start and end times and also stores it in a field that is parceled
 * with the rest.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.ion.responsebeans.events.EventDataModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>
 *     Model class that holds information about the webinar
 * </p>
 */
public class TechnadoptMaterialWebinarModel implements Parcelable {

    /**
     * These two flags have no SerializedName, so Gson matches them by field name. Both start false
     * and are written as the last two parcel bytes, after the attendee list.
     */
    private boolean isConvertedEvent = false;
    private boolean isDismissed = false;

    /**
     * <p>
     * Webinar Id.
     * </p>
     */
    @SerializedName("WebinarId")
    private String WebinarId;

    /**
     * <p>
     * Title of the webinar.
     * </p>
     */
    @SerializedName("Title")
    private String Title;

    /**
     * <p>
     * Description of the webinar.
     * </p>
     */
    @SerializedName("Description")
    private String Description;

    /**
     * <p>
     * Timezone id of the webinar.
     * </p>
     */
    @SerializedName("TimeZoneId")
    private String TimeZoneId;

    /**
     * <p>
     * Type of the webinar.
     * </p>
     */
    @SerializedName("WebinarType")
    private String WebinarType;

    /**
     * <p>
     * Start time of the webinar in UTC timezone.
     * </p>
     */
    @SerializedName("StartTimeUTC")
    private String StartTimeUTC;

    /**
     * <p>
     * End time of the webinar in UTC timezone.
     * </p>
     */
    @SerializedName("EndTimeUTC")
    private String EndTimeUTC;

    @SerializedName("RegistrationUrl")
    private String registrationUrl;

    /**
     * Holds the last string built by getWebinarFormatedTime and is null until that method runs. It
     * is parceled as it stands, but the getter always recomputes it rather than reading it.
     */
    private String webinarFormatedTime;
    /**
     * Final, so only a constructor or Gson sets it. The public constructor stores the caller's
     * list reference as given.
     */
    private final List<String> categories;

    private final boolean isSharedEvent;
    private final boolean hasAttachment;
    private final String categoryColorCode;

    /**
     * Null and empty stay distinct across parceling, because writeToParcel puts a presence byte
     * before the list.
     */
    private ArrayList<EventDataModel.Attendees> attendeesArrayList;

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean isConvertedEvent() {
        return isConvertedEvent;
    }

    public void setConvertedEvent(Boolean convertedEvent) {
        isConvertedEvent = convertedEvent;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on one
     * side alone shifts every later read.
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
        categories = in.createStringArrayList();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        isSharedEvent = in.readByte() != 0;
        hasAttachment = in.readByte() != 0;
        categoryColorCode = in.readString();
        // A presence byte of 1 means a list follows; any other value leaves the field null,
        // matching the 0/1 writer.
        if (in.readByte() == 1) {
            attendeesArrayList    = new ArrayList<>();
            try {
                // Entries are rebuilt with the Attendees class loader. An exception here is
                // caught, so the constructor goes on to read the two trailing flag bytes.
                in.readList(attendeesArrayList, EventDataModel.Attendees.class.getClassLoader());
            } catch (Exception e) {
                // Do nothing..
            }
        } else {
            attendeesArrayList = null;
        }
        // The converted and dismissed bytes come last, in that order. writeToParcel emits only 0
        // or 1 for each.
        byte tmpIsConvertedEvent = in.readByte();
        byte tmpIsDismissed = in.readByte();

        isConvertedEvent = tmpIsConvertedEvent == 2 ? null : tmpIsConvertedEvent != 0;
        isDismissed = tmpIsDismissed == 2 ? null : tmpIsDismissed != 0;
    }

    /**
     * Android calls this static CREATOR to rebuild single instances and arrays from a Parcel.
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
     * Resets the converted flag to false. Dismissed, the attendee list and the formatted time keep
     * their initial values: false, null and null.
     */
    public TechnadoptMaterialWebinarModel(final String WebinarId,
                                          final String Title,
                                          final String Description,
                                          final String TimeZoneId,
                                          final String WebinarType,
                                          final String StartTimeUTC,
                                          final String EndTimeUTC,
                                          final String registrationUrl,
                                          final List<String> categories,
                                          final boolean isSharedEvent,
                                          final boolean hasAttachment,
                                          final String categoryColorCode) {
        this.WebinarId = WebinarId;
        this.Title = Title;
        this.Description = Description;
        this.TimeZoneId = TimeZoneId;
        this.WebinarType = WebinarType;
        this.StartTimeUTC = StartTimeUTC;
        this.EndTimeUTC = EndTimeUTC;
        this.registrationUrl = registrationUrl;
        this.isConvertedEvent = false;
        this.categories  = categories;
        this.isSharedEvent = isSharedEvent;
        this.hasAttachment = hasAttachment;
        this.categoryColorCode = categoryColorCode;
    }

    public ArrayList<EventDataModel.Attendees> getAttendeesArrayList() {
        return attendeesArrayList;
    }

    public void setAttendeesArrayList(ArrayList<EventDataModel.Attendees> attendeesArrayList) {
        this.attendeesArrayList = attendeesArrayList;
    }

    /**
     * Always recomputes. DateTimeUtils parses the ISO 8601 start and end strings and shifts them
     * from UTC to local time. The result has the form "A, b - c": A is the start formatted with
     * CommonObjects.formatDate code 11, and b and c are the start and end formatted with code 13,
     * lowercased. The string is also stored in webinarFormatedTime, so a later writeToParcel
     * carries it.
     */
    public String getWebinarFormatedTime() {
        webinarFormatedTime = "";
        Date startTime = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(getStartTimeUTC()));
        Date endTime = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(getEndTimeUTC()));

        return webinarFormatedTime = String.format("%s, %s - %s", CommonObjects.formatDate(11, startTime), CommonObjects.formatDate(13, startTime).toLowerCase(), CommonObjects.formatDate(13, endTime).toLowerCase());
    }

    /**
     * <p>
     * Getter methods for the webinar id.
     * </p>
     * @return
     */
    public String getWebinarId() {
        return WebinarId;
    }

    /**
     * <p>
     * Getter methods for the webinar title
     * </p>
     * @return
     */
    public String getTitle() {
        return Title;
    }

    /**
     * <p>
     * Getter methods for webinar Description
     *
     * </p>
     * @return
     */
    public String getDescription() {
        // When CommonObjects.testEmpty reports the description empty, the field itself is
        // overwritten with "". toString and writeToParcel then see "" as well.
        if (CommonObjects.testEmpty(Description)) {
            Description = "";
        }
        return Description;
    }

    public List<String> getCategories() {
        return categories;
    }

    public boolean isSharedEvent() {
        return isSharedEvent;
    }

    public boolean isHasAttachment() {
        return hasAttachment;
    }

    public String getCategoryColorCode() {
        return categoryColorCode;
    }

    /**
     * <p>
     * Getter methods for webinar timezone id.
     * </p>
     * @return
     */
    public String getTimeZoneId() {
        return TimeZoneId;
    }

    /**
     * <p>
     * Getter methods for webinar type.
     * </p>
     * @return
     */
    public String getWebinarType() {
        return WebinarType;
    }

    /**
     * <p>
     * Getter methods for the start time of the webinar in UTC timezone.
     * </p>
     * @return
     */
    public String getStartTimeUTC() {
        return StartTimeUTC;
    }

    /**
     * <p>
     * Getter methods for end time of the webinar in UTC timezone.
     * </p>
     * @return
     */
    public String getEndTimeUTC() {
        return EndTimeUTC;
    }

    /**
     * <p>
     * Getter for the registration url of the webinar
     * </p>
     * @return
     */
    public String getRegistrationUrl() {
        // Same replacement as for the description: an empty URL becomes "" in the field, so later
        // parceling sends "".
        if (CommonObjects.testEmpty(registrationUrl)) {
            registrationUrl = "";
        }
        return registrationUrl;
    }

    /**
     * Boxes the primitive flag, so callers never receive null here.
     */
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
     * This field order is the contract the Parcel constructor reads back. The attendee list is
     * preceded by a 0/1 presence byte, and the converted and dismissed flags come last.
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
        dest.writeStringList(categories);
        dest.writeByte((byte) (isSharedEvent ? 1 : 0));
        dest.writeByte((byte) (hasAttachment ? 1 : 0));
        dest.writeString(categoryColorCode);
        if (attendeesArrayList == null) {
            dest.writeByte((byte)  0);
        } else {
            dest.writeByte((byte)  1);
            // writeList records each element's type, so the reading side can rebuild the entries
            // with the Attendees class loader.
            dest.writeList(attendeesArrayList);
        }

        try {
            // Converted is written before dismissed, matching the read order in the Parcel
            // constructor.
            dest.writeByte((byte) (isConvertedEvent ? 1 : 0));
            dest.writeByte((byte) (isDismissed ? 1 : 0));
        } catch (Exception e) {

        }
    }

    @Override
    public String toString() {
        // Includes the two flags, the scalar strings, the cached formatted time and the attendees.
        // It leaves out categories, the shared and attachment flags and the color code.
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
