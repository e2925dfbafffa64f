/*
 * Holds who created a record: a user id, two separate pairs of first and last names and a profile
 * picture URL. It can travel between components as a Serializable or as a Parcel; the Parcel form
 * is rebuilt through CREATOR.
 */
package com.lormetra.indicators.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CreatedBy implements Serializable, Parcelable {
    private int UserId;
    private String UserFirstName;
    private String UserLastName;
    private String FirstName;
    private String LastName;
    private String UserProfilePictureUrl;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * Returns FirstName, which is kept apart from UserFirstName; either one can be null.
     */
    public String getFirstName() {
        return FirstName;
    }


    public String getLastName() {
        return LastName;
    }


    public String getUserProfilePictureUrl() {
        return UserProfilePictureUrl;
    }


    public String getUserFirstName() {
        return UserFirstName;
    }


    public String getUserLastName() {
        return UserLastName;
    }


    /**
     * Reads the int first and then the five strings, in the same order that writeToParcel writes
     * them; the two methods must change together.
     */
    protected CreatedBy(Parcel in) {
        UserId=in.readInt();
        UserFirstName = in.readString();
        UserLastName=in.readString();
        FirstName=in.readString();
        LastName=in.readString();
        UserProfilePictureUrl=in.readString();
    }

    public static final Creator<CreatedBy> CREATOR = new Creator<CreatedBy>() {
        @Override
        public CreatedBy createFromParcel(Parcel in) {
            return new CreatedBy(in);
        }

        @Override
        public CreatedBy[] newArray(int size) {
            return new CreatedBy[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(UserId);
        dest.writeString(UserFirstName);
        dest.writeString(UserLastName);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(UserProfilePictureUrl);
    }
}
