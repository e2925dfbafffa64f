/*
 * Maps one team object to its id and name, reading either Id or id and Name or name, and writing
 * the capitalized keys; it is Serializable, so Java serialization can carry it whole.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A team of a Higher organization.
 */
public class HigherOrganizationTeamsData implements Serializable {
    @SerializedName(value = "Id", alternate = {"id"})
    @Expose
    private String id;
    @SerializedName(value = "Name", alternate = {"name"})
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
