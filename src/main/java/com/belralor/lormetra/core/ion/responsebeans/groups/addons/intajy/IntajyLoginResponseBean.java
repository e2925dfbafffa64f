package com.belralor.lormetra.core.ion.responsebeans.groups.addons.intajy;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Intajy sign-in answer: the client credentials in its response data.
 */
public class IntajyLoginResponseBean extends BaseNetworkResponseBean {
    @SerializedName(value = "ResponseData", alternate = {"responseData"})
    @Expose
    private IntajyResponseData responseData;

    public IntajyResponseData getResponseData() {
        return responseData;
    }
}
