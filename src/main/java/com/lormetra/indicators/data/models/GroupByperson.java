/*
 * Holds one followed person's identity and activity counts. Only Gson fills it, since the class
 * has no setters or constructor of its own. The @Expose marks matter only when Gson is built to
 * skip unexposed fields.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the "GroupByPeople" list of a followed-activities answer: a person whose activities the user
 * follows, with that person's counts. Counts missing from the answer read as 0.
 */
public class GroupByperson implements Serializable {

    /**
     * A primitive int, so an answer without UserId yields 0 rather than null.
     */
    @Expose
    @SerializedName("UserId")
    private int UserId;
    @Expose
    @SerializedName("AppType")
    private int AppType;
    @Expose
    @SerializedName("UserFirstName")
    private String UserFirstName;
    @Expose
    @SerializedName("UserLastName")
    private String UserLastName;
    @Expose
    @SerializedName("UserProfilePictureUrl")
    private String UserProfilePictureUrl;
    @Expose
    @SerializedName("ClosedCount")
    private int ClosedCount;
    @Expose
    @SerializedName("OverdueCount")
    private int OverdueCount;
    @Expose
    @SerializedName("AssignedCount")
    private int AssignedCount;

    public int getUserId() {
        return UserId;
    }

    public int getAppType() {
        return AppType;
    }

    /**
     * Name and picture fields stay null when their keys are absent.
     */
    public String getUserFirstName() {
        return UserFirstName;
    }

    public String getUserLastName() {
        return UserLastName;
    }

    public String getUserProfilePictureUrl() {
        return UserProfilePictureUrl;
    }

    /**
     * Getters return the stored counts unchanged, and no total is derived here.
     */
    public int getClosedCount() {
        return ClosedCount;
    }

    public int getOverdueCount() {
        return OverdueCount;
    }

    public int getAssignedCount() {
        return AssignedCount;
    }
}
