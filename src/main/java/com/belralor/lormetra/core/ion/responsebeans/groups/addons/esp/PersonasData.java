/*
 * Maps one persona object into id, name, type, organization id and name, and a raw JSON string;
 * every key but jsonData is read in camelCase or PascalCase, and the class is Serializable, so
 * Java serialization can carry it whole.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.esp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An e-services organization (persona) of the user.
 */
public class PersonasData implements Serializable {
    /**
     * The id is kept as a string, unlike the numeric organization id.
     */
    @SerializedName(value = "id", alternate = {"Id"})
    @Expose
    private String id;
    @SerializedName(value = "name", alternate = {"Name"})
    @Expose
    private String name;
    @SerializedName(value = "type", alternate = {"Type"})
    @Expose
    private String type;
    /**
     * A primitive int, so a missing organization id reads 0.
     */
    @SerializedName(value = "organizationId", alternate = {"OrganizationId"})
    @Expose
    private int organizationId;
    @SerializedName(value = "organizationName", alternate = {"OrganizationName"})
    @Expose
    private String organizationName;
    /**
     * Has no alternate, so only the exact key jsonData fills it; its text is kept as a string, not
     * parsed.
     */
    @SerializedName("jsonData")
    @Expose
    private String jsonData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
