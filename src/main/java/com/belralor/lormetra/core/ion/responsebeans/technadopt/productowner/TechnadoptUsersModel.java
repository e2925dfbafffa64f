/*
 * Gson fills a user's id and full name from the UserId and FullName keys.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A Technadopt user: its id and full name.
 */
public class TechnadoptUsersModel {
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("FullName")
    @Expose
    private String fullName;

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }
}
