/*
 * Maps the client credentials object, reading ClientId or clientId and ClientSecret or
 * clientSecret; each stays null when its key is missing, and serializing writes the capitalized
 * names.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.intajy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The client credentials of an Intajy sign-in.
 */
public class IntajyResponseData {
    @SerializedName(value = "ClientId", alternate = {"clientId"})
    @Expose
    private String clientId;
    @SerializedName(value = "ClientSecret", alternate = {"clientSecret"})
    @Expose
    private String clientSecret;

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
