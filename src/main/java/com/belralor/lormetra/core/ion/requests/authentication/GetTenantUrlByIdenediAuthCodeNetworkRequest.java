/*
 * Builds a GET request that asks a caller-supplied service for a tenant URL in exchange for an
 * authorization code.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

public class GetTenantUrlByIdenediAuthCodeNetworkRequest extends BaseIdenediProviderNetworkRequest {

    private String code;
    private String baseUrl;

    public GetTenantUrlByIdenediAuthCodeNetworkRequest(int requestId,String baseUrl, String code) {
        super(requestId);
        this.code = code;
        this.baseUrl = baseUrl;
    }

    @Override
    public String getRequestUrl() {
        // This ignores the provider base and uses baseUrl, adding the slash itself, so baseUrl
        // should not end with one. The code is appended unencoded.
        return baseUrl + "/GetTenantUrlByIdenediAuthCode?" +"ClientCode=YOUR_CLIENT_CODE&"+"authorizationCode=" + code;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
