/*
 * Describes a GET request with no parameters or body; its URL is the parent's base URL followed
 * directly by country/discover.
 */
package com.belralor.lormetra.core.ion.requests.authentication.country;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class DiscoverCountryNetworkRequest extends BaseIdenediNetworkRequest {

    public DiscoverCountryNetworkRequest(int requestID) {
        super(requestID);
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "country/discover";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
