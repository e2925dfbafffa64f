/*
 * Maps one workspace object to its id and name by camelCase keys; it is Serializable, so Java
 * serialization can carry it whole.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Power BI workspace (group).
 */
public class PowerBiWorkplaceData implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Name is the only field code can change after parsing.
     */
    public void setName(String name) {
        this.name = name;
    }
}
