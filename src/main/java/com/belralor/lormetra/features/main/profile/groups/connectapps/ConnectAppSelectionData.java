/*
 * Holds one app choice: its name, description and type key, plus two flags, selected and
 * locked-as-selected. It can travel inside a Parcel through CREATOR and writeToParcel.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

public class ConnectAppSelectionData implements Parcelable {

    /**
     * isSelectedDisabled marks a choice that the list shows as checked but does not let the user
     * change.
     */
    private boolean isSelected, isSelectedDisabled;
    private String type, name, desc;

    public ConnectAppSelectionData() {
    }

    public ConnectAppSelectionData(boolean isSelected, boolean isSelectedDisabled, String type, String name, String desc) {
        this.isSelected = isSelected;
        this.isSelectedDisabled = isSelectedDisabled;
        this.type = type;
        this.name = name;
        this.desc = desc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelectedDisabled() {
        return isSelectedDisabled;
    }

    public void setSelectedDisabled(boolean selectedDisabled) {
        isSelectedDisabled = selectedDisabled;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * When CommonObjects.testEmpty reports the name empty, the field itself is set to an empty
     * string, so this getter also changes state.
     */
    public String getName() {
        if(CommonObjects.testEmpty(name))
            name = "";

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two booleans, then type, name
     * and description. Changing one order without the other mixes up the fields.
     */
    protected ConnectAppSelectionData(Parcel in) {
        isSelected = in.readBoolean();
        isSelectedDisabled = in.readBoolean();
        type = in.readString();
        name = in.readString();
        desc = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBoolean(isSelected);
        dest.writeBoolean(isSelectedDisabled);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(desc);
    }

    /**
     * Android uses this to rebuild objects and arrays from a Parcel; newArray returns an array
     * whose entries are all null.
     */
    public static final Creator<ConnectAppSelectionData> CREATOR = new Creator<ConnectAppSelectionData>() {
        @Override
        public ConnectAppSelectionData createFromParcel(Parcel in) {
            return new ConnectAppSelectionData(in);
        }

        @Override
        public ConnectAppSelectionData[] newArray(int size) {
            return new ConnectAppSelectionData[size];
        }
    };
}
