/*
 * Holds the data of a successful response: a shared group, per-person groups, assigned, closed and
 * overdue counts, the user's names, picture and position, and a label text. It also holds week
 * days, new assigned and new reported item lists, an ungrouped item list, the group list and a
 * total count. Gson fills the annotated private fields by their keys; the rest of the class is
 * getters and setters with no logic. List fields are initialised to null, so a key absent from the
 * JSON leaves its list null, not empty.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.belralor.lormetra.features.main.simplestrataactivites.GroupByperson;
import com.belralor.lormetra.features.main.simplestrataactivites.SharedGroup;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseResultSuccess implements Serializable {

    @SerializedName("SharedGroup")
    @Expose
    private SharedGroup sharedGroup = null;

    @SerializedName("GroupByPeople")
    @Expose
    private List<GroupByperson> groupByPeople = null;

    /**
     * The three counts are primitive ints, so a missing key gives 0. TotalCount is an Integer and
     * stays null instead.
     */
    @SerializedName("AssignedCount")
    @Expose
    private int assignedCount;

    @SerializedName("ClosedCount")
    @Expose
    private int closedCount;

    @SerializedName("OverdueCount")
    @Expose
    private int overdueCount;

    /**
     * The key "UserProfilePictureUrl" maps to userPicutre, and its getter and setter use that same
     * spelling.
     */
    @SerializedName("UserProfilePictureUrl")
    @Expose
    private String userPicutre;

    @SerializedName("UserFirstName")
    @Expose
    private String userFirstName;

    @SerializedName("UserLastName")
    @Expose
    private String userLastName;

    @SerializedName("UserPosition")
    @Expose
    private String UserPosition;

    @SerializedName("MeasuresLabelText")
    @Expose
    private String MeasuresLabelText;

    @SerializedName("WeekDays")
    @Expose
    private WeekDays weekDays;

    @SerializedName("NewAssigned")
    @Expose
    private ArrayList<UnGrouped> newAssigned = null;

    @SerializedName("NewReported")
    @Expose
    private ArrayList<UnGrouped> newReported = null;

    /**
     * Gson accepts any one of seven keys for this list: Ungrouped, indicators, Activities,
     * KeyResults, Tactics, KeyPoints or measures. Whichever appears fills this field, and callers
     * read it through getUngrouped.
     */
    @SerializedName(value = "Ungrouped", alternate = {"indicators", "Activities", "KeyResults", "Tactics", "KeyPoints","measures"})
    @Expose
    private ArrayList<UnGrouped> ungrouped = null;

    @SerializedName("Groups")
    @Expose
    private List<Group> groups = null;

    /**
     * TotalCount is public and unannotated, so Gson matches it by its field name. It is left out
     * when Gson includes only Expose-annotated fields.
     */
    public Integer TotalCount;

    public SharedGroup getSharedGroup() {
        return sharedGroup;
    }

    public void setSharedGroup(SharedGroup sharedGroup) {
        this.sharedGroup = sharedGroup;
    }

    public List<GroupByperson> getGroupByPeople() {
        return groupByPeople;
    }

    public void setGroupByPeople(List<GroupByperson> groupByPeople) {
        this.groupByPeople = groupByPeople;
    }

    public int getAssignedCount() {
        return assignedCount;
    }

    public void setAssignedCount(int assignedCount) {
        this.assignedCount = assignedCount;
    }

    public int getClosedCount() {
        return closedCount;
    }

    public void setClosedCount(int closedCount) {
        this.closedCount = closedCount;
    }

    public int getOverdueCount() {
        return overdueCount;
    }

    public void setOverdueCount(int overdueCount) {
        this.overdueCount = overdueCount;
    }

    public String getUserPicutre() {
        return userPicutre;
    }

    public void setUserPicutre(String userPicutre) {
        this.userPicutre = userPicutre;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public String getUserPosition() {
        return UserPosition;
    }

    public void setUserPosition(String userPosition) {
        UserPosition = userPosition;
    }

    public ArrayList<UnGrouped> getNewReported() {
        return newReported;
    }

    public void setNewReported(ArrayList<UnGrouped> newReported) {
        this.newReported = newReported;
    }

    public WeekDays getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(WeekDays weekDays) {
        this.weekDays = weekDays;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }

    public ArrayList<UnGrouped> getNewAssigned() {
        return newAssigned;
    }

    public void setNewAssigned(ArrayList<UnGrouped> newAssigned) {
        this.newAssigned = newAssigned;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public ArrayList<UnGrouped> getUngrouped() {
        return ungrouped;
    }

    public void setUngrouped(ArrayList<UnGrouped> ungrouped) {
        this.ungrouped = ungrouped;
    }

    public String getMeasuresLabelText() {
        return MeasuresLabelText;
    }

    public void setMeasuresLabelText(String measuresLabelText) {
        MeasuresLabelText = measuresLabelText;
    }
}
