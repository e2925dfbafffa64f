/*
 * Maps one entry of the definitions list to its id, name, published version and active flag, read
 * by Gson through the SerializedName keys; unlike CategoryAndDefinationsDAO it has no description
 * and is not Serializable.
 */
package com.belralor.lormetra.core.ion.responsebeans.esp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An e-services definition as the definitions list gives it.
 */
public class DefinitionData {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("publishedVersion")
    @Expose
    private int publishedVersion;
    @SerializedName("isActive")
    @Expose
    private boolean active;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPublishedVersion() {
        return publishedVersion;
    }

    public boolean isActive() {
        return active;
    }
}
