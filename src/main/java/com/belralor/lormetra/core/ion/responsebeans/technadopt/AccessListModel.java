/*
 * Carries one access list's id and display name, filled from the JSON keys AccessListId and
 * AccessListName or built directly, and copied between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must handle the two strings in the same order, id
 * first.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccessListModel implements Parcelable {

    @SerializedName("AccessListId")
    private String accessListId;

    @SerializedName("AccessListName")
    private String name;

    public AccessListModel(String accessListId, String name) {
        this.accessListId = accessListId;
        this.name = name;
    }

    public String getAccessListId() {
        return accessListId;
    }

    public void setAccessListId(String accessListId) {
        this.accessListId = accessListId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final Creator<AccessListModel> CREATOR = new Creator<AccessListModel>() {
        @Override
        public AccessListModel createFromParcel(Parcel in) {
            return new AccessListModel(in);
        }

        @Override
        public AccessListModel[] newArray(int size) {
            return new AccessListModel[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: id, then name. Swapping either side would put the
     * name into the id field.
     */
    protected AccessListModel(Parcel in) {
        accessListId = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessListId);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, only two strings.
        return 0;
    }
}
