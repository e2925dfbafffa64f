/*
 * Carries one event as parsed from JSON keys such as "EventId" and "Attendees", and lets it travel
 * between Android components as a Parcelable. Gson fills the fields. writeToParcel flattens them
 * in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order. The nested Attendees class does the same for each person and is written
 * inside the event's list. Dates and durations stay as strings and are not parsed here.
 */
package com.belralor.lormetra.core.ion.responsebeans.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventDataModel extends BaseNetworkResponseBean implements Parcelable {

    @SerializedName("InstanceId")
    private String instanceId;
    @SerializedName("EventId")
    private String eventId;
    @SerializedName("CreatedOn")
    private String createdOn;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("Agenda")
    private String agenda;
    @SerializedName("StartDateTime")
    private String startDateTime;
    @SerializedName("DurationMins")
    private String durationMins;
    /**
     * Null when the JSON has no "Attendees" key; the parcel code keeps that null apart from an
     * empty list.
     */
    @SerializedName("Attendees")
    private ArrayList<Attendees> attendees;
    @SerializedName("OnlineMeetingUrl")
    private String onlineMeetingUrl;
    @SerializedName("EntityType")
    private String entityType;


    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAgenda() {
        return agenda;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getDurationMins() {
        return durationMins;
    }

    public void setDurationMins(String durationMins) {
        this.durationMins = durationMins;
    }

    public ArrayList<Attendees> getAttendees() {
        return attendees;
    }

    public void setAttendees(ArrayList<Attendees> attendees) {
        this.attendees = attendees;
    }

    public String getOnlineMeetingUrl() {
        return onlineMeetingUrl;
    }

    public void setOnlineMeetingUrl(String onlineMeetingUrl) {
        this.onlineMeetingUrl = onlineMeetingUrl;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Android uses this to rebuild events, and arrays of events, from a Parcel; each
     * createFromParcel call delegates to the protected constructor.
     */
    public static final Parcelable.Creator<EventDataModel> CREATOR = new Parcelable.Creator<EventDataModel>() {
        @Override
        public EventDataModel createFromParcel(Parcel in) {
            return new EventDataModel(in);
        }

        @Override
        public EventDataModel[] newArray(int size) {
            return new EventDataModel[size];
        }
    };

    /**
     * Reads values in exactly the order writeToParcel writes them. Moving, adding or removing a
     * field in one method without the other shifts every later read onto the wrong value.
     */
    protected EventDataModel(Parcel in) {
        instanceId = in.readString();
        eventId = in.readString();
        createdOn = in.readString();
        createdBy = in.readString();
        subject = in.readString();
        agenda = in.readString();
        startDateTime = in.readString();
        durationMins = in.readString();
        // A leading byte of 0x01 means a list follows, while 0x00 restores null, so an empty list
        // and a missing list stay distinct after the round trip.
        if (in.readByte() == 0x01) {
            attendees = new ArrayList<Attendees>();
            // readList rebuilds each element using the Attendees class loader, which lets the
            // Parcel find Attendees.CREATOR for the entries that writeList stored.
            in.readList(attendees, Attendees.class.getClassLoader());
        } else {
            attendees = null;
        }
        onlineMeetingUrl = in.readString();
        entityType = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(instanceId);
        dest.writeString(eventId);
        dest.writeString(createdOn);
        dest.writeString(createdBy);
        dest.writeString(subject);
        dest.writeString(agenda);
        dest.writeString(startDateTime);
        dest.writeString(durationMins);
        // Writes the presence byte that the constructor reads before the list itself; a null list
        // writes no list data at all.
        if (attendees == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(attendees);
        }
        dest.writeString(onlineMeetingUrl);
        dest.writeString(entityType);
    }


    /**
     * One attendee of the event. Gson fills it from the entries of the "Attendees" array, and it
     * is parcelled as an element of the enclosing list.
     */
    public static class Attendees implements Parcelable {

        @SerializedName("Idenedi")
        private String idenedi;
        @SerializedName("Name")
        private String name;
        @SerializedName("Email")
        private String email;
        @SerializedName("Phone")
        private String phone;

        private String profileImage;

        public String getProfileImage() {
            return profileImage;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public String getIdenedi() {
            return idenedi;
        }

        public void setIdenedi(String idenedi) {
            this.idenedi = idenedi;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Public no-argument constructor, alongside the protected Parcel one, so instances can be
         * made and then filled with the setters.
         */
        public Attendees() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(idenedi);
            dest.writeString(name);
            dest.writeString(email);
            dest.writeString(phone);
            dest.writeString(profileImage);
        }

        public static final Parcelable.Creator<Attendees> CREATOR = new Parcelable.Creator<Attendees>() {
            @Override
            public Attendees createFromParcel(Parcel in) {
                return new Attendees(in);
            }

            @Override
            public Attendees[] newArray(int size) {
                return new Attendees[size];
            }
        };

        /**
         * Reads the five strings in the order writeToParcel writes them, with profileImage last.
         */
        protected Attendees(Parcel in) {

            idenedi = in.readString();
            name = in.readString();
            email = in.readString();
            phone = in.readString();
            profileImage = in.readString();

        }

    }
}
