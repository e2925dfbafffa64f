/*
 * Calls the Microsoft Graph me endpoint with a GET to read the user's profile, returning the
 * access token given at construction from the getAccessToken override.
 */
package com.belralor.lormetra.core.ion.requests.microsoft;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

public class GetMSUserInfoNetworkRequest extends BaseNetworkRequest {

    private String accessToken;

    public GetMSUserInfoNetworkRequest(int id, String accessToken) {
        super(id);
        this.accessToken = accessToken;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getRequestUrl() {
        return "https://graph.microsoft.com/v1.0/me";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
