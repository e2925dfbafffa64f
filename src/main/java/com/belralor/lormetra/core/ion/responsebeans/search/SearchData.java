/*
 * Holds one search result: names, lists of country codes and public records, an image URL, an
 * identifier, a type, group membership settings and a check flag. getFullName builds a display
 * name from the two name fields. For parceling, writeToParcel and the constructor must keep the
 * same field order. Each list is preceded by a presence byte so that a null list stays null.
 */
package com.belralor.lormetra.core.ion.responsebeans.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchData implements Parcelable {
    public String firstName;
    public String lastName;
    public ArrayList<String> countryCodes;
    public ArrayList<String> publicRecords;
    public String profileImageUrl;
    public String idenedi;
    public String type;
    public String groupMemberListVisibility;
    public String groupMembershipOption;
    public boolean groupJoinByInviteOnly;
    public ArrayList<String> groupMembershipOptionData;
    /**
     * isChecked is written to the Parcel as well, so its value survives being passed on.
     */
    public boolean isChecked = false;

    /**
     * Joins the two names with one space and trims both ends, so an empty half leaves no stray
     * space: "Ana" and "" give "Ana". A null name is concatenated as the text "null": null and
     * "Lee" give "null Lee".
     */
    public String getFullName() {
        return (firstName + " " + lastName).trim();
    }


    protected SearchData(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        // Each list is read only after its presence byte, and 0x00 keeps the field null. Reading
        // in any other order than writeToParcel uses would shift every value that follows.
        if (in.readByte() == 0x01) {
            countryCodes = new ArrayList<String>();
            in.readList(countryCodes, String.class.getClassLoader());
        } else {
            countryCodes = null;
        }
        if (in.readByte() == 0x01) {
            publicRecords = new ArrayList<String>();
            in.readList(publicRecords, String.class.getClassLoader());
        } else {
            publicRecords = null;
        }
        profileImageUrl = in.readString();
        idenedi = in.readString();
        type = in.readString();
        groupMemberListVisibility = in.readString();
        groupMembershipOption = in.readString();
        // A boolean is stored as one byte, and any non-zero value reads as true.
        groupJoinByInviteOnly = in.readByte() != 0;
        if (in.readByte() == 0x01) {
            groupMembershipOptionData = new ArrayList<String>();
            in.readList(groupMembershipOptionData, String.class.getClassLoader());
        } else {
            groupMembershipOptionData = null;
        }
        isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        if (countryCodes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(countryCodes);
        }
        if (publicRecords == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(publicRecords);
        }
        dest.writeString(profileImageUrl);
        dest.writeString(idenedi);
        dest.writeString(type);
        dest.writeString(groupMemberListVisibility);
        dest.writeString(groupMembershipOption);
        dest.writeByte((byte) (groupJoinByInviteOnly ? 0x01 : 0x00));
        if (groupMembershipOptionData == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(groupMembershipOptionData);
        }
        dest.writeByte((byte) (isChecked ? 0x01 : 0x00));
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SearchData> CREATOR = new Parcelable.Creator<SearchData>() {
        @Override
        public SearchData createFromParcel(Parcel in) {
            return new SearchData(in);
        }

        @Override
        public SearchData[] newArray(int size) {
            return new SearchData[size];
        }
    };
}
