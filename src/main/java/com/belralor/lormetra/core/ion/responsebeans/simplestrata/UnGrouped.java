/*
 * Extends GroupList with important and followed flags, read from the JSON keys IsImportant and
 * IsFollowed. toString prints a few of these fields.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnGrouped extends GroupList implements Serializable {

    @SerializedName("IsImportant")
    @Expose
    private boolean IsImportant;

    @SerializedName("IsFollowed")
    @Expose
    private boolean IsFollowed;

    public UnGrouped() {
    }

    protected UnGrouped(Parcel in) {
    }

    public boolean isImportant() {
        return IsImportant;
    }

    public void setImportant(boolean important) {
        IsImportant = important;
    }

    public boolean isFollowed() {
        return IsFollowed;
    }

    public void setFollowed(boolean followed) {
        IsFollowed = followed;
    }

    /**
     * The text includes IsImportant and the inherited keyResult, keyPoint, isForUserContainer and
     * dueDate fields, but not IsFollowed.
     */
    @Override
    public String toString() {
        return "UnGrouped{" +
                "IsImportant=" + IsImportant +
                ", keyResult=" + keyResult +
                ", keyPoint=" + keyPoint +
                ", isForUserContainer=" + isForUserContainer +
                ", dueDate='" + dueDate + '\'' +
                '}';
    }
}
