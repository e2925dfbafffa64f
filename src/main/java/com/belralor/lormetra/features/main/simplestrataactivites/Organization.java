/*
 * Gson model for an organization record that holds its id, its display name and a nested UserOwner
 * read from the "president" key.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Organization {

    @SerializedName("OrganizationId")
    @Expose
    private Integer OrganizationId;
    @SerializedName("OrganizationName")
    @Expose
    private String OrganizationName;
    @SerializedName("president")
    @Expose
    private UserOwner president;

    public Integer getOrganizationId() {
        return OrganizationId;
    }

    /**
     * The setter assigns without this. because the parameter differs from the field only in case;
     * giving the parameter the field's exact name would turn the assignment into a self-assignment
     * that leaves the field unset.
     */
    public void setOrganizationId(Integer organizationId) {
        OrganizationId = organizationId;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String organizationName) {
        OrganizationName = organizationName;
    }

    public UserOwner getPresident() {
        return president;
    }

    public void setPresident(UserOwner president) {
        this.president = president;
    }
}
