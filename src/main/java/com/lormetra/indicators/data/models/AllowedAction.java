/*
 * Names one action with an optional numeric id, accepting several JSON key spellings through Gson,
 * and can travel by Java serialization or an Android Parcel.
 */
package com.lormetra.indicators.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllowedAction implements Serializable, Parcelable {
    @SerializedName(value = "ActionName", alternate = "Name")
    private String ActionName;
    @SerializedName(value = "ActionId", alternate = {"ActionID", "Id"})
    private Integer ActionID;

    public AllowedAction() {
    }

    public void setActionName(String actionName) {
        ActionName = actionName;
    }

    public void setActionID(Integer actionID) {
        ActionID = actionID;
    }

    public String getActionName() {
        return ActionName;
    }

    public Integer getActionID() {
        return ActionID;
    }

    /**
     * Parcel layout: the name string, then a byte that is 0 when the id is null, then the int id
     * only when that byte is nonzero; writeToParcel must keep this order.
     */
    protected AllowedAction(Parcel in) {
        ActionName = in.readString();
        byte ActionIDNull = in.readByte();
        ActionID = ActionIDNull == 0 ? null : in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ActionName);
        // A null id writes only the marker byte, so no int follows and the reader must not consume
        // one.
        if (ActionID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(ActionID);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AllowedAction> CREATOR = new Parcelable.Creator<AllowedAction>() {
        @Override
        public AllowedAction createFromParcel(Parcel in) {
            return new AllowedAction(in);
        }

        @Override
        public AllowedAction[] newArray(int size) {
            return new AllowedAction[size];
        }
    };

}
