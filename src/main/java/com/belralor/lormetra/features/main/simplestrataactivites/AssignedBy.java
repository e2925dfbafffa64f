/*
 * Gson fills in the assigner's id, first name and last name. Each name is accepted under either of
 * two keys, so payloads with UserFirstName or FirstName, and UserLastName or LastName, both fill
 * it.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user who assigned an activity.
 */
public class AssignedBy implements Serializable {
    @SerializedName("UserId")
    private Integer UserId;
    @SerializedName(value = "UserFirstName", alternate = "FirstName")
    private String UserFirstName;
    @SerializedName(value = "UserLastName", alternate = "LastName")
    private String UserLastName;

    public Integer getUserId() {
        return UserId;
    }

    public String getUserFirstName() {
        return UserFirstName;
    }

    public String getUserLastName() {
        return UserLastName;
    }
}
