/*
 * Request body for updating the EPM connection settings: a URL, a user name and a password. Gson
 * sends them under "Url", "UserName" and "Password" rather than the field names, and each stays
 * null until its setter runs.
 */
package com.lormetra.indicators.data.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrganizationUpdateEPMSettingsModel {

    @SerializedName("Url")
    @Expose
    private String ePMURL;

    @SerializedName("UserName")
    @Expose
    private String ePMUsername;

    @SerializedName("Password")
    @Expose
    private String ePMPassword;

    public String getEPMURL() {
        return ePMURL;
    }

    public void setEPMURL(String ePMURL) {
        this.ePMURL = ePMURL;
    }

    public String getEPMUsername() {
        return ePMUsername;
    }

    public void setEPMUsername(String ePMUsername) {
        this.ePMUsername = ePMUsername;
    }

    public String getEPMPassword() {
        return ePMPassword;
    }

    public void setEPMPassword(String ePMPassword) {
        this.ePMPassword = ePMPassword;
    }
}
