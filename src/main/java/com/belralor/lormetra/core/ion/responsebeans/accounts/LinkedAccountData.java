/*
 * Parsed by Gson from a linked-account record. On reading, each field takes its key in either the
 * capitalized or the lower-camel spelling through the SerializedName alternates, and writing uses
 * the capitalized name. The fields have only getters, so their values come from parsing.
 */
package com.belralor.lormetra.core.ion.responsebeans.accounts;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An account the user has linked to Idenedi (Microsoft, ...): its instance, e-mail and access token.
 */
public class LinkedAccountData extends BaseNetworkResponseBean {
    @SerializedName(value = "InstanceId", alternate = {"instanceId"})
    @Expose
    private String instanceId;
    @SerializedName(value = "Email", alternate = {"email"})
    @Expose
    private String email;
    @SerializedName(value = "AccessToken", alternate = {"accessToken"})
    @Expose
    private String accessToken;

    public String getInstanceId() {
        return instanceId;
    }

    public String getEmail() {
        return email;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
