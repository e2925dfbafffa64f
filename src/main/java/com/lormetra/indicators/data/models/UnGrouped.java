/*
 * Extends GroupList with two values that Gson reads from the StatusNew and IsFollowed keys;
 * toString prints only fields inherited from GroupList.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnGrouped extends GroupList implements Serializable {




    @Expose
    @SerializedName("StatusNew")
    private int statusNew;
    @SerializedName("IsFollowed")
    @Expose
     private boolean IsFollowed;
    public UnGrouped() {
    }

    public boolean isFollowed() {
        return IsFollowed;
    }

    public void setFollowed(boolean followed) {
        IsFollowed = followed;
    }

    /**
     * Returns the raw StatusNew integer despite the is prefix; the value is not converted to a
     * boolean.
     */
    public int isStatusNew() {
        return statusNew;
    }




    @Override
    public String toString() {
        return "UnGrouped{" +
                ", keyResult=" + keyResult +
                ", keyPoint=" + keyPoint +
                ", isForUserContainer=" + isForUserContainer +
                ", dueDate='" + dueDate + '\'' +
                '}';
    }
}
