/*
 * Holds three strings of a login answer, read from the JSON keys TennantMapUrl, AccessToken and
 * CustomHeader, with plain getters and setters.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OppProLoginNew implements Serializable {


    @Expose
    @SerializedName("TennantMapUrl")
    private String tennantMapUrl;
    @Expose
    @SerializedName("AccessToken")
    private String accessToken;
    @Expose
    @SerializedName("CustomHeader")
    private String customHeader;

    public String getTennantMapUrl() {
        return tennantMapUrl;
    }

    public void setTennantMapUrl(String tennantMapUrl) {
        this.tennantMapUrl = tennantMapUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCustomHeader() {
        return customHeader;
    }

    public void setCustomHeader(String customHeader) {
        this.customHeader = customHeader;
    }


}
