package com.belralor.lormetra.core.ion.responsebeans.accounts;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An account provider (Microsoft, ...) of the Idenedi API: the client id that its sign-in uses.
 */
public class AccountProviderResponseBean extends BaseNetworkResponseBean {
    @SerializedName(value = "ClientId", alternate = {"clientId"})
    @Expose
    private String clientId;

    public String getClientId() {
        return clientId;
    }
}
