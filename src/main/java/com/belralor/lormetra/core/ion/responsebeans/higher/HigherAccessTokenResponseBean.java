package com.belralor.lormetra.core.ion.responsebeans.higher;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

/**
 * The Higher (recruitment) API's token for the signed-in user.
 */
public class HigherAccessTokenResponseBean extends BaseNetworkResponseBean {
    private String access_token;

    public String getAccessToken() {
        return access_token;
    }
}
