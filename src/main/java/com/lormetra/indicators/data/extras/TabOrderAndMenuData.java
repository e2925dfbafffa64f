/*
 * Holds one tab or menu entry's flags, key, display name, sort order, placement and visibility
 * rules, and passes it between Android components as a Parcelable. Two getters fill in defaults
 * when read: a name that CommonObjects.testEmpty flags becomes "", and a zero icon becomes 1, each
 * stored back into its field. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together.
 */
package com.lormetra.indicators.data.extras;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormetra.indicators.utils.java.CommonObjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabOrderAndMenuData implements Parcelable {

    /**
     * The editable and visible flags are ints, not booleans, and their is-prefixed getters return
     * them as ints.
     */
    private int iseditable;
    private int isvisible;
    private String key;
    private String name;
    private int order;
    private String viewOn;
    /**
     * May be null; the parcel format records that with a presence byte before the list.
     */
    private List<HashMap<String, String>> visibleBy;
    private  int icon;


    public TabOrderAndMenuData() {
    }

    public TabOrderAndMenuData(int iseditable, int isvisible, String key, String name, int order, String viewOn) {
        this.iseditable = iseditable;
        this.isvisible = isvisible;
        this.key = key;
        this.name = name;
        this.order = order;
        this.viewOn = viewOn;
    }

    public int isIseditable() {
        return iseditable;
    }

    public void setIseditable(int iseditable) {
        this.iseditable = iseditable;
    }

    public int isIsvisible() {
        return isvisible;
    }

    public void setIsvisible(int isvisible) {
        this.isvisible = isvisible;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        // The replacement is written back to the field, so a later writeToParcel sends "" instead
        // of the original value.
        if (CommonObjects.testEmpty(name)) {
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getViewOn() {
        return viewOn;
    }

    public void setViewOn(String viewOn) {
        this.viewOn = viewOn;
    }

    public List<HashMap<String, String>> getVisibleBy() {
        return visibleBy;
    }

    public void setVisibleBy(List<HashMap<String, String>> visibleBy) {
        this.visibleBy = visibleBy;
    }

    public int getIcon() {
        // Zero is the int default for an unset icon; it is turned into 1 through setIcon and kept,
        // so after this call the field is not 0.
        if(icon==0) {
            setIcon(1);
        }
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    protected TabOrderAndMenuData(Parcel in) {
        iseditable = in.readInt();
        isvisible = in.readInt();
        key = in.readString();
        name = in.readString();
        order = in.readInt();
        viewOn = in.readString();
        // A 0x01 byte means writeToParcel followed it with a list; any other value leaves
        // visibleBy null, matching a null list on the writing side.
        if (in.readByte() == 0x01) {
            visibleBy = new ArrayList<HashMap<String, String>>();
            // The list's maps are rebuilt using the class loader of String.
            in.readList(visibleBy, String.class.getClassLoader());
        } else {
            visibleBy = null;
        }
        icon = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iseditable);
        dest.writeInt(isvisible);
        dest.writeString(key);
        dest.writeString(name);
        dest.writeInt(order);
        dest.writeString(viewOn);
        if (visibleBy == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(visibleBy);
        }
        dest.writeInt(icon);
    }

    @SuppressWarnings("unused")
    public static final Creator<TabOrderAndMenuData> CREATOR = new Creator<TabOrderAndMenuData>() {
        @Override
        public TabOrderAndMenuData createFromParcel(Parcel in) {
            return new TabOrderAndMenuData(in);
        }

        @Override
        public TabOrderAndMenuData[] newArray(int size) {
            return new TabOrderAndMenuData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
