/*
 * Builds a GET request that exchanges a code for an access token. The path is made from the
 * superclass base URL, the code and the organization id.
 */
package com.belralor.lormetra.core.ion.requests.esp.token;

import com.belralor.lormetra.core.ion.BaseEspNetworkRequest;

public class GetESPAccessTokenNetworkRequest extends BaseEspNetworkRequest {

    String code;

    public GetESPAccessTokenNetworkRequest(int requestId, String code) {
        super(requestId);
        this.code = code;
    }

    @Override
    public String getRequestUrl() {
        String uri = super.getRequestUrl();
        // With base ".../api/", code "c" and organization "o", the URL is
        // ".../api/orguser/idenediTokenV3/c/o". Neither value is encoded.
        uri = String.format("%sorguser/idenediTokenV3/%s/%s", uri, code, getOrganizationId());
        return uri;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
