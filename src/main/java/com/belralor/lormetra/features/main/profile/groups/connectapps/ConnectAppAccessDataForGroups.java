/*
 * Holds one connected app's selection flag, id, token id, name, optional JSON string and list of
 * group members, and can be passed between Android components as a Parcelable. Helper methods
 * derive values from the member list: joined display names, all ids, and the ids treated as
 * sub-groups. The parcel reader and writer must use the same field order: isSelected, id,
 * jsonData, espTokenId, name, then a presence byte and the list.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;

import java.util.ArrayList;

public class ConnectAppAccessDataForGroups implements Parcelable {

    private boolean isSelected = false;
    private String id;
    private String espTokenId;
    private String name;
    private ArrayList<Member> groupsList;
    private String jsonData;

    /**
     * jsonData and espTokenId stay null with this constructor.
     */
    public ConnectAppAccessDataForGroups(boolean isSelected, String id, String name, ArrayList<Member> groupsList) {
        this.isSelected = isSelected;
        this.id = id;
        this.name = name;
        this.groupsList = groupsList;
    }

    public ConnectAppAccessDataForGroups() {

    }

    /**
     * Returns "" when the list is null; otherwise joins first names with ", " in list order,
     * skipping null entries and members whose Idenedi is "0". Example: members A (id "12"), null,
     * B (id "0") give "A".
     */
    public String getGroupNamesCommaSeparated() {
        String groupNamesCommaSeparated = "";

        if (groupsList != null) {
            ArrayList<String> groupNamesList = new ArrayList<>();
            for (Member g : groupsList) {
                if (g != null && !g.Idenedi.equals("0")) {
                    groupNamesList.add(g.getProfile().getFirstName());
                }
            }
            groupNamesCommaSeparated = TextUtils.join(", ", groupNamesList);
        }

        return groupNamesCommaSeparated;
    }

    /**
     * Unlike the name join, every member's Idenedi is taken, including "0", in list order; the
     * result is empty when the list is null.
     */
    public ArrayList<String> getGroupIds() {
        ArrayList<String> groupIdsList = new ArrayList<>();

        if (groupsList != null) {
            for (Member g : groupsList) {
                groupIdsList.add(g.Idenedi);
            }
        }

        return groupIdsList;
    }

    /**
     * A member counts when its Idenedi is "0", contains "_", or contains
     * GroupsManager.ANONYMOUS_GROUP_IDENEDI; for example "12_3" is included.
     */
    public ArrayList<String> getSubGroupIds() {
        ArrayList<String> subGroupIdsList = new ArrayList<>();

        if (groupsList != null) {
            for (Member g : groupsList) {
                if (g.Idenedi.equals("0") ||
                        g.Idenedi.contains("_") ||
                        g.Idenedi.contains(GroupsManager.ANONYMOUS_GROUP_IDENEDI)) { // Anonymous Group
                    subGroupIdsList.add(g.Idenedi);
                }
            }
        }

        return subGroupIdsList;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEspTokenId() {
        return espTokenId;
    }

    public void setEspTokenId(String espTokenId) {
        this.espTokenId = espTokenId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Creates and stores an empty list on first access, so callers can add to the returned list
     * and the additions stay on this object.
     */
    public ArrayList<Member> getGroupsList() {
        if(groupsList == null) {
            groupsList = new ArrayList<>();
        }
        return groupsList;
    }

    public void setGroupsList(ArrayList<Member> groupsList) {
        this.groupsList = groupsList;
    }

    /**
     * Must read in the same order writeToParcel writes; a flag byte of 0x01 means a list follows,
     * and any other value leaves groupsList null, so null and empty lists both survive the round
     * trip.
     */
    protected ConnectAppAccessDataForGroups(Parcel in) {
        isSelected = in.readByte() != 0;
        id = in.readString();
        jsonData = in.readString();
        espTokenId = in.readString();
        name = in.readString();
        if (in.readByte() == 0x01) {
            groupsList = new ArrayList<Member>();
            in.readList(groupsList, Member.class.getClassLoader());
        } else {
            groupsList = null;
        }
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 0x01 : 0x00));
        dest.writeString(id);
        dest.writeString(jsonData);
        dest.writeString(espTokenId);
        dest.writeString(name);
        // The presence byte lets the reader tell a null list from an empty one.
        if (groupsList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores each element through Parcel.writeValue, so every Member must be a
            // type a Parcel can write.
            dest.writeList(groupsList);
        }
    }

    /**
     * The Parcelable contract requires this public static CREATOR field; the framework finds it by
     * reflection, which is why it looks unused.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ConnectAppAccessDataForGroups> CREATOR
            = new Parcelable.Creator<ConnectAppAccessDataForGroups>() {
        @Override
        public ConnectAppAccessDataForGroups createFromParcel(Parcel in) {
            return new ConnectAppAccessDataForGroups(in);
        }

        @Override
        public ConnectAppAccessDataForGroups[] newArray(int size) {
            return new ConnectAppAccessDataForGroups[size];
        }
    };
}
