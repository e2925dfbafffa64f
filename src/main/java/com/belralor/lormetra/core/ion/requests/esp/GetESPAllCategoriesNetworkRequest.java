/*
 * Builds a GET request that lists all categories through the ESP base request. It takes an
 * optional URL and access token, and each falls back to the superclass value when it is empty.
 */
package com.belralor.lormetra.core.ion.requests.esp;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseEspNetworkRequest;

public class GetESPAllCategoriesNetworkRequest extends BaseEspNetworkRequest {

    private String url;
    private String accessToken;

    public GetESPAllCategoriesNetworkRequest(int requestId) {
        super(requestId);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        if (!CommonObjects.testEmpty(url)) {
            defaultUrl = url;
        }
        // No slash is inserted here, so the chosen base must end in one: ".../api/" gives
        // ".../api/category/AllWithQuery".
        defaultUrl = String.format("%scategory/AllWithQuery", defaultUrl);
        return defaultUrl;
    }

    @Override
    public String getAccessToken() {
        // The local token replaces the inherited one only when it is non-empty. An empty string is
        // treated the same as never setting it.
        String defaultToken = super.getAccessToken();
        if (!CommonObjects.testEmpty(accessToken)) {
            defaultToken = accessToken;
        }
        return defaultToken;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
