/*
 * Builds a GET request for the definition endpoint under the ESP base request. A caller may set a
 * URL and an access token before the request is read. Each of these falls back to the superclass
 * value when it is empty.
 */
package com.belralor.lormetra.core.ion.requests.esp;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseEspNetworkRequest;

public class GetDefinitionsNetworkRequest extends BaseEspNetworkRequest {

    private String url;
    private String accessToken;

    public GetDefinitionsNetworkRequest(int requestId) {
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
        // The slash comes from this format, so a base of ".../api" becomes ".../api/definition".
        defaultUrl = String.format("%s/definition", defaultUrl);
        return defaultUrl;
    }

    @Override
    public String getAccessToken() {
        // The token set on this instance wins over the superclass token, but only when it is
        // non-empty.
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
