/*
 * Narrows the provider base URL to the account API, so subclasses append only an endpoint name
 * after the api/account/ segment.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

public abstract class BaseAccountNetworkRequest extends BaseIdenediProviderNetworkRequest {

    public BaseAccountNetworkRequest(int requestId) {
        super(requestId);
    }

    @Override
    public String getRequestUrl() {

        return super.getRequestUrl()+"api/account/";
    }
}
