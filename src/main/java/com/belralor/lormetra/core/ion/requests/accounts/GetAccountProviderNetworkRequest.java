/*
 * Builds a GET request whose path is "accountprovider/" followed by the provider name given at
 * construction.
 */
package com.belralor.lormetra.core.ion.requests.accounts;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class GetAccountProviderNetworkRequest extends BaseIdenediNetworkRequest {
    private String providerName;

    public GetAccountProviderNetworkRequest(int requestID, String providerName) {
        super(requestID);
        this.providerName = providerName;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "accountprovider/" + providerName;
    }
}
