/*
 * Performs a GET against a complete access-token URL supplied by the caller; any query parameters
 * must already be in that string because this class adds none.
 */
package com.belralor.lormetra.core.ion.requests.linkedin;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

public class GetLinkedInAccessTokenRequest extends BaseNetworkRequest {
    private final String accessTokenUrl;

    public GetLinkedInAccessTokenRequest(int id,
                                         String accessTokenUrl) {
        super(id);
        this.accessTokenUrl = accessTokenUrl;
    }

    @Override
    public String getRequestUrl() {
        return accessTokenUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
