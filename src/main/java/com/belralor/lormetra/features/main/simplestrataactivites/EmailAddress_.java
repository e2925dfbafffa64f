/*
 * Gson model of an organizer's email address, filled from the "name" and "address" keys. It has
 * only getters, so only deserialization sets its fields.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "emailAddress" object of an event's organizer: {"name", "address"}.
 */
public class EmailAddress_ {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
