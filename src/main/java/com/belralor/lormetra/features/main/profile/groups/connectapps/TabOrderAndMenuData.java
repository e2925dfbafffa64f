/*
 * Holds one tab or menu entry and moves it between Android components as a Parcelable. It keeps
 * int flags, text such as key, name and meta fields, sub-tab keys, visibility maps, an optional
 * banner and a nested Data record. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, and a few fields are not in the parcel, so they come back at their
 * defaults. Several getters fill in a default when they read a field and store it back, so calling
 * a getter can change what a later writeToParcel writes.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each int flag is parceled as it stands, with no conversion; only icon, isLandingPageTab, name,
 * refTab and subTabs get special handling when read.
 */
public class TabOrderAndMenuData implements Parcelable {

    private int iseditable;
    private int isvisible;
    private String key;
    /**
     * Stored as a string and normalised by getIsLandingPageTab. It is not carried through a
     * parcel, so an unparceled copy always reads "0".
     */
    private String isLandingPageTab = "0";
    private String name;
    private int order;
    private String viewOn;
    private String metaTitle;
    private String metaDescription;
    private TopicBannerData bannerData;
    private int tabtype;
    private int isDefaultTab;
    private int isSubTab;
    private int isSelected;
    private int isHideRow;
    private int isExpanded;
    private int addRow;
    private int icon;
    private String groupId;
    private String refTab;
    /**
     * Each map is one visibility entry. The parcel keeps null and an empty list apart by writing a
     * presence byte first.
     */
    private List<HashMap<String, String>> visibleBy;
    /**
     * Has its own Parcelable support but is not written by writeToParcel, so an unparceled copy
     * holds null here.
     */
    private Data data;
    private String webMenu;

    /**
     * Not written to the parcel, so an unparceled copy reads false.
     */
    private boolean isIconOnlyUtility;

    private ArrayList<String> subTabs;


    public ArrayList<String> getSubTabs() {
        // On the first call this creates an empty list and stores it, so callers can add to the
        // returned list and never get null. After such a call, writeToParcel writes presence byte
        // 1 and an empty list instead of byte 0.
        if (subTabs == null) {
            subTabs = new ArrayList<>();
        }
        return subTabs;
    }

    public TabOrderAndMenuData() {
    }

    /**
     * Sets only these nine fields. The other ints stay 0 and the other references stay null,
     * although getIcon reports an unset icon as 1.
     */
    public TabOrderAndMenuData(int iseditable, int isvisible, String key, String isLandingPageTab, String name,
            int order, String viewOn, String metaTitle, String metaDescription) {
        this.iseditable = iseditable;
        this.isvisible = isvisible;
        this.key = key;
        this.isLandingPageTab = isLandingPageTab;
        this.name = name;
        this.order = order;
        this.viewOn = viewOn;
        this.metaTitle = metaTitle;
        this.metaDescription = metaDescription;
    }

    public int getIsDefaultTab() {
        return isDefaultTab;
    }

    public void setIsDefaultTab(int isDefaultTab) {
        this.isDefaultTab = isDefaultTab;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public boolean isIconOnlyUtility() {
        return isIconOnlyUtility;
    }

    public void setIconOnlyUtility(boolean iconOnlyUtility) {
        isIconOnlyUtility = iconOnlyUtility;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getIsExpanded() {
        return isExpanded;
    }

    public void setIsExpanded(int isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setSubTabs(ArrayList<String> subTabs) {
        this.subTabs = subTabs;
    }

    public int getAddRow() {
        return addRow;
    }

    public void setAddRow(int addRow) {
        this.addRow = addRow;
    }

    public String getIsLandingPageTab() {
        // Only the exact strings "1" and "true" count as set. For example, "true" gives "1", while
        // "TRUE", "yes", "" and null all give "0".
        return this.isLandingPageTab != null && (this.isLandingPageTab.equals("1") || this.isLandingPageTab.equals("true")) ? "1" : "0";
    }

    public void setIsLandingPageTab(String isLandingPageTab) {
        this.isLandingPageTab = isLandingPageTab;
    }

    public String getRefTab() {
        // When CommonObjects.testEmpty reports the value as empty, "" is stored back in the field,
        // so later reads and writeToParcel see "".
        if (CommonObjects.testEmpty(refTab))
            refTab = "";
        return refTab;
    }

    public void setRefTab(String refTab) {
        this.refTab = refTab;
    }

    public int getIsHideRow() {
        return isHideRow;
    }

    public void setIsHideRow(int isHideRow) {
        this.isHideRow = isHideRow;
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
        // Same store-back rule as getRefTab: a value that testEmpty reports as empty is replaced
        // by "" in the field itself.
        if (CommonObjects.testEmpty(name))
            name = "";
        return name;
    }

    public int getIsSubTab() {
        return isSubTab;
    }

    public void setIsSubTab(int isSubTab) {
        this.isSubTab = isSubTab;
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

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public TopicBannerData getBannerData() {
        return bannerData;
    }

    public void setBannerData(TopicBannerData bannerData) {
        this.bannerData = bannerData;
    }

    public List<HashMap<String, String>> getVisibleBy() {
        return visibleBy;
    }

    public void setVisibleBy(List<HashMap<String, String>> visibleBy) {
        this.visibleBy = visibleBy;
    }

    public Data getData() {
        return data;
    }

    public String getWebMenu() {
        return webMenu;
    }

    public void setWebMenu(String webMenu) {
        this.webMenu = webMenu;
    }

    public void setData(Data data) {
        this.data = data;
    }


    public int getIcon() {
        // A value of 0 means unset. The first read turns it into 1 and stores it, so setIcon(0)
        // followed by getIcon() returns 1. If getIcon was never called, the raw 0 is what gets
        // parceled.
        if (icon == 0) {
            icon = 1;
        }
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTabtype() {
        return tabtype;
    }

    public void setTabtype(int tabtype) {
        this.tabtype = tabtype;
    }

    @Override
    public int describeContents() {
        // 0 because none of the parceled fields carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. The Parcel constructor reads in exactly
        // this order, so adding, removing or moving a field must be done in both places, or every
        // later read is shifted.
        dest.writeInt(this.iseditable);
        dest.writeInt(this.isvisible);
        dest.writeInt(this.tabtype);
        dest.writeInt(this.isSubTab);
        dest.writeInt(this.isSelected);
        dest.writeInt(this.isHideRow);
        dest.writeInt(this.isExpanded);
        dest.writeInt(this.addRow);
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeInt(this.order);
        dest.writeString(this.viewOn);
        dest.writeString(this.metaTitle);
        dest.writeString(this.metaDescription);
        dest.writeString(this.refTab);
        dest.writeString(this.groupId);
        // The presence byte lets the reader restore null rather than an empty list.
        if (visibleBy == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.visibleBy);
        }
        dest.writeString(this.webMenu);
        if (subTabs == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.subTabs);
        }
        dest.writeInt(this.icon);
        // writeValue tags the value with its type, so a null banner is allowed here. The reader
        // needs the TopicBannerData class loader to rebuild it.
        dest.writeValue(this.bannerData);
    }

    protected TabOrderAndMenuData(Parcel in) {
        // The landing-page flag is not in the parcel, so it is reset to its default before the
        // fields are read.
        this.isLandingPageTab = "0";
        this.iseditable = in.readInt();
        this.isvisible = in.readInt();
        this.tabtype = in.readInt();
        this.isSubTab = in.readInt();
        this.isSelected = in.readInt();
        this.isHideRow = in.readInt();
        this.isExpanded = in.readInt();
        this.addRow = in.readInt();
        this.key = in.readString();
        this.name = in.readString();
        this.order = in.readInt();
        this.viewOn = in.readString();
        this.metaTitle = in.readString();
        this.metaDescription = in.readString();
        this.refTab = in.readString();
        this.groupId = in.readString();
        // This must mirror the byte written before visibleBy: 1 means a list follows and is read
        // into a fresh ArrayList, any other value means null.
        if (in.readByte() == 1) {
            this.visibleBy = new ArrayList<>();
            in.readList(this.visibleBy, String.class.getClassLoader());
        } else {
            this.visibleBy = null;
        }
        this.webMenu = in.readString();
        // Same presence-byte rule for subTabs. Here null survives the round trip, unlike a value
        // that went through getSubTabs.
        if (in.readByte() == 1) {
            this.subTabs = new ArrayList<>();
            in.readList(this.subTabs, String.class.getClassLoader());
        } else {
            this.subTabs = null;
        }
        this.icon = in.readInt();
        // This is the last value in the layout, so anything new belongs after it on both sides.
        this.bannerData = (TopicBannerData) in.readValue(TopicBannerData.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and arrays of
     * them from a parcel.
     */
    public static final Creator<TabOrderAndMenuData> CREATOR = new Creator<TabOrderAndMenuData>() {
        @Override
        public TabOrderAndMenuData createFromParcel(Parcel source) {
            return new TabOrderAndMenuData(source);
        }

        @Override
        public TabOrderAndMenuData[] newArray(int size) {
            return new TabOrderAndMenuData[size];
        }
    };

    /***
     * Data Class
     */

    public static class Data implements Parcelable {
        int icon;
        String name;
        String productId;
        String productName;
        String refTab;
        /**
         * Parceled with writeStringList, which keeps null and empty apart without a separate
         * presence byte.
         */
        ArrayList<String> subTabs;
        List<HashMap<String, String>> visibleBy;
        int subtype;

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<String> getSubTabs() {
            // Creates and stores the list on first use, as the outer getSubTabs does.
            if (subTabs == null) {
                subTabs = new ArrayList<>();
            }
            return subTabs;
        }

        public void setSubTabs(ArrayList<String> subTabs) {
            this.subTabs = subTabs;
        }

        public int getSubtype() {
            return subtype;
        }

        public void setSubtype(int subtype) {
            this.subtype = subtype;
        }

        public List<HashMap<String, String>> getVisibleBy() {
            return visibleBy;
        }

        public void setVisibleBy(List<HashMap<String, String>> visibleBy) {
            this.visibleBy = visibleBy;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getRefTab() {
            return refTab;
        }

        public void setRefTab(String refTab) {
            this.refTab = refTab;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Data() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Data layout writes refTab before productName, which differs from the field
            // declaration order. The Parcel constructor reads in the same order, and the two must
            // stay in step.
            dest.writeInt(this.icon);
            dest.writeString(this.name);
            dest.writeString(this.productId);
            dest.writeString(this.refTab);
            dest.writeString(this.productName);
            // writeStringList writes a length of -1 for null, and createStringArrayList turns that
            // back into null.
            dest.writeStringList(this.subTabs);
            dest.writeInt(this.subtype);
            // Only visibleBy uses a presence byte in this class; a byte other than 1 on read
            // yields null.
            if (visibleBy == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(this.visibleBy);
            }
        }

        /**
         * Used by CREATOR and must read fields in the order writeToParcel writes them.
         */
        public Data(Parcel in) {
            this.icon = in.readInt();
            this.name = in.readString();
            this.productId = in.readString();
            this.refTab = in.readString();
            this.productName = in.readString();
            this.subTabs = in.createStringArrayList();
            this.subtype = in.readInt();
            if (in.readByte() == 1) {
                this.visibleBy = new ArrayList<>();
                in.readList(this.visibleBy, String.class.getClassLoader());
            } else {
                this.visibleBy = null;
            }
        }

        /**
         * Android finds this by its name to unparcel Data instances.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
