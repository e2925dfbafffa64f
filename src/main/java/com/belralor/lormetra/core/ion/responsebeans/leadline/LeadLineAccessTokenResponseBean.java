package com.belralor.lormetra.core.ion.responsebeans.leadline;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

/**
 * The LeadLine API's token for the signed-in user.
 */
public class LeadLineAccessTokenResponseBean extends BaseNetworkResponseBean {
    private String access_token;

    public String getAccessToken() {
        return access_token;
    }
}
