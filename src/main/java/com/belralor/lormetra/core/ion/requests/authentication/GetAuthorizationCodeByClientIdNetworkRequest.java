/*
 * Builds a GET request for an OAuth authorization code, with the client id added as a query
 * parameter to the provider base URL.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

public class GetAuthorizationCodeByClientIdNetworkRequest extends BaseIdenediProviderNetworkRequest {

    private final String clientId;

    public GetAuthorizationCodeByClientIdNetworkRequest(int requestId, String clientId) {
        super(requestId);
        this.clientId = clientId;
    }

    @Override
    public String getRequestUrl() {
        // The client id is concatenated without URL encoding, so it must already be query-safe.
        return super.getRequestUrl() + "api/oauth/AuthorizationCode?client_id=" + clientId;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
