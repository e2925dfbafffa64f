package com.lormetra.indicators.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Calendar event parts shared with the events screens: the attendees that a calendar event carries into a
 * TechnadoptMaterialWebinarModel.
 */
public class EventDataModel {

    /**
     * One attendee of an event: name and e-mail, carried through a Parcel with the event.
     */
    public static class Attendees implements Parcelable {

        @SerializedName("Name")
        private String name;
        @SerializedName("Email")
        private String email;

        public Attendees() {
        }

        protected Attendees(Parcel in) {
            name = in.readString();
            email = in.readString();
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(email);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Attendees> CREATOR = new Creator<Attendees>() {
            @Override
            public Attendees createFromParcel(Parcel in) {
                return new Attendees(in);
            }

            @Override
            public Attendees[] newArray(int size) {
                return new Attendees[size];
            }
        };
    }
}
