/*
 * Describes an action by its id and name. It is read from JSON under several accepted key
 * spellings, and it can be passed between Android components by Java serialization or as a Parcel.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllowedAction implements Serializable, Parcelable {

    /**
     * Gson fills this field from ActionId, ActionID or Id.
     */
    @SerializedName(value = "ActionId", alternate = {"ActionID", "Id"})
    private Integer ActionID;

    @SerializedName(value = "ActionName", alternate = "Name")
    private String ActionName;

    public String getActionName() {
        return ActionName;
    }

    public Integer getActionID() {
        return ActionID;
    }

    public AllowedAction() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the name, then a presence byte, then the id
     * only when that byte is nonzero.
     */
    protected AllowedAction(Parcel in) {
        ActionName = in.readString();
        if (in.readByte() == 0) {
            ActionID = null;
        } else {
            ActionID = in.readInt();
        }

    }


    public static final Creator<AllowedAction> CREATOR = new Creator<AllowedAction>() {
        @Override
        public AllowedAction createFromParcel(Parcel in) {
            return new AllowedAction(in);
        }

        @Override
        public AllowedAction[] newArray(int size) {
            return new AllowedAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ActionName);
        // A byte flag keeps null apart from every integer value. An id of 5 writes 1 and then 5,
        // while a null id writes only 0.
        if (ActionID == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(ActionID);
        }
    }

    public void setActionID(Integer actionID) {
        ActionID = actionID;
    }

    public void setActionName(String actionName) {
        ActionName = actionName;
    }
}
