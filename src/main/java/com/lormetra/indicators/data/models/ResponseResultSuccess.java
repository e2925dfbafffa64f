/*
 * Holds one response body as Gson maps it: user details, counts, grouped and ungrouped item lists,
 * week days and allowed actions. Alternate key names let several response shapes fill the same
 * field, most widely the ungrouped list. The primitive count fields stay 0 when their key is
 * absent, while object fields stay null.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseResultSuccess implements Serializable {


    /**
     * Accepts either "ParentAllowedActions" or "parentAllowedActions" as the key; the list stays
     * null when neither appears.
     */
    @Expose
    @SerializedName(alternate = {"parentAllowedActions"}, value = "ParentAllowedActions")
    private List<AllowedAction> allowedActionList;

    /**
     * Primitive, so a missing "IsSigned" key leaves it false, never null.
     */
    @Expose
    @SerializedName("IsSigned")
    private boolean isKeyPointSigned;

    public boolean isKeyPointSigned() {
        return isKeyPointSigned;
    }

    public void setKeyPointSigned(boolean keyPointSigned) {
        isKeyPointSigned = keyPointSigned;
    }

    public List<AllowedAction> getAllowedActionList() {
        return allowedActionList;
    }

    public void setAllowedActionList(List<AllowedAction> allowedActionList) {
        this.allowedActionList = allowedActionList;
    }



    @Expose
    @SerializedName("UserPosition")
	private String UserPosition;

    @Expose
    @SerializedName("MeasuresLabelText")
    private String MeasuresLabelText;


    @Expose
    @SerializedName("WeekDays")
    private WeekDays weekDays;

    /**
     * Declared final with a null initializer and no setter. Gson assigns final fields by
     * reflection, so after parsing it holds the "GroupByPeople" value and stays null only when
     * that key is absent. The same holds for sharedGroup and newReported.
     */
    @Expose
    @SerializedName("GroupByPeople")
    private final List<GroupByperson> groupByPeople = null;

    @Expose
    @SerializedName("SharedGroup")
    private final  SharedGroup sharedGroup = null;

    public SharedGroup getSharedGroup() {
        return sharedGroup;
    }

    public List<GroupByperson> getGroupByPeople() {
        return groupByPeople;
    }

    /**
     * Has no setter, so only deserialization fills it; it defaults to 0 when "AssignedCount" is
     * missing.
     */
    @Expose
    @SerializedName("AssignedCount")
    private int assignedCount;

    public int getAssignedCount() {
        return assignedCount;
    }

    @Expose
    @SerializedName("ClosedCount")
    private int closedCount;

    public int getClosedCount() {
        return closedCount;
    }

    public void setClosedCount(int closedCount) {
        this.closedCount = closedCount;
    }

    @Expose
    @SerializedName("OverdueCount")
    private int overdueCount;

    public int getOverdueCount() {
        return overdueCount;
    }

    public void setOverdueCount(int overdueCount) {
        this.overdueCount = overdueCount;
    }



    /**
     * Filled from the "UserProfilePictureUrl" key; the annotation value, not the field's spelling,
     * decides which key is read.
     */
    @Expose
    @SerializedName("UserProfilePictureUrl")
    private String userPicutre;

    public String getUserPicutre() {
        return userPicutre;
    }



    @Expose
    @SerializedName("UserFirstName")
    private String userFirstName;

    @Expose
    @SerializedName("UserLastName")
    private String userLastName;

    @Expose
    @SerializedName("NewAssigned")
    private ArrayList<UnGrouped> newAssigned = null;

    @Expose
    @SerializedName("NewReported")
    private final ArrayList<UnGrouped> newReported = null;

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



    @Expose
    @SerializedName("Groups")
    private List<Group> groups = null;

    public String getUserPosition() {
        return UserPosition;
    }

    public ArrayList<UnGrouped> getNewReported() {
        return newReported;
    }

    /**
     * Seven keys fill this one list: "Ungrouped" plus six alternates. If one object carries more
     * than one of them, Gson keeps the value of the last one it reads.
     */
    @Expose
    @SerializedName(value = "Ungrouped", alternate = {"indicators", "Activities", "KeyResults", "Tactics","KeyPoints","measures"})
    private ArrayList<UnGrouped> ungrouped = null;

    public WeekDays getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(WeekDays weekDays) {
        this.weekDays = weekDays;
    }

    public Integer TotalCount = null;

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
