/*
 * Maps one definition object of the JSON into read-only fields by the SerializedName keys, and is
 * Serializable, so Java serialization can carry it whole, as all its fields are strings or
 * primitives.
 */
package com.belralor.lormetra.core.ion.responsebeans.esp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An e-services definition (process) of a category.
 */
public class CategoryAndDefinationsDAO implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("publishedVersion")
    @Expose
    private int publishedVersion;
    /**
     * The JSON key isActive fills the field active, and its getter follows the boolean isX bean
     * pattern; a missing key reads false.
     */
    @SerializedName("isActive")
    @Expose
    private boolean active;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPublishedVersion() {
        return publishedVersion;
    }

    public boolean isActive() {
        return active;
    }
}
