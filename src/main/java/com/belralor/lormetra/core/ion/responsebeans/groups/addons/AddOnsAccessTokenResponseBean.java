/*
 * Maps the token pair that add-on services return, accepting several spellings of each key.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tokens an add-on (SimpleStrata, Higher, e-services, ...) answers to a sign-in or a refresh.
 */
public class AddOnsAccessTokenResponseBean extends BaseNetworkResponseBean {
    /**
     * Gson accepts access_token, AccessToken or accessToken here; serializing writes access_token.
     */
    @SerializedName(value = "access_token", alternate = {"AccessToken", "accessToken"})
    @Expose
    private String accessToken;
    /**
     * The same three spellings apply to the refresh token; a missing key leaves it null.
     */
    @SerializedName(value = "refresh_token", alternate = {"RefreshToken", "refreshToken"})
    @Expose
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
