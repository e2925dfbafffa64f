/*
 * Holds a member's display profile: names, image URL, country code, instance id and two account
 * flags, parceled as part of Member. getFirstName and getLastName replace empty values with an
 * empty string and store it. getFullName and getNameInitials build on that normalized last name.
 * Parceling writes the five strings and then the two flags, and the Parcel constructor reads them
 * back in the same order.
 */
package com.belralor.lormetra.core.ion.responsebeans.members;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

public class Profile implements Parcelable {
    public String FirstName,InstanceId;
    public String LastName;
    public String ProfileImageUrl;
    public String CountryISOCode;
    public boolean IsEnterpriseUser;

    public boolean IsChildAccount;

    public String getInstanceId() {
        return InstanceId;
    }

    public void setInstanceId(String instanceId) {
        InstanceId = instanceId;
    }

    /**
     * Joins the first and last name with one space. For example, FirstName "Ana" with an empty
     * LastName gives "Ana " with a trailing space. FirstName is read directly, not through
     * getFirstName.
     */
    public String getFullName() {
        return this.FirstName + " " + getLastName();
    }


    public String getNameInitials() {
        return CommonObjects.getNameInitials(getFullName());
    }

    /**
     * When CommonObjects.testEmpty judges FirstName empty, it is replaced with "" and stored, so
     * the field itself changes as a side effect of reading it.
     */
    public String getFirstName() {
        if (CommonObjects.testEmpty(FirstName))
            FirstName = "";
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        if (CommonObjects.testEmpty(LastName))
            LastName = "";
        return LastName;
    }

    public Profile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match Profile(Parcel): FirstName, LastName, ProfileImageUrl, CountryISOCode
     * and InstanceId, then IsEnterpriseUser and IsChildAccount as single bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FirstName);
        dest.writeString(this.LastName);
        dest.writeString(this.ProfileImageUrl);
        dest.writeString(this.CountryISOCode);
        dest.writeString(this.InstanceId);
        dest.writeByte((byte)(IsEnterpriseUser?1:0));
        dest.writeByte((byte)(IsChildAccount?1:0));
    }

    protected Profile(Parcel in) {
        this.FirstName = in.readString();
        this.LastName = in.readString();
        this.ProfileImageUrl = in.readString();
        this.CountryISOCode = in.readString();
        this.InstanceId = in.readString();
        this.IsEnterpriseUser = in.readByte() != 0;
        this.IsChildAccount = in.readByte() != 0;

    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
