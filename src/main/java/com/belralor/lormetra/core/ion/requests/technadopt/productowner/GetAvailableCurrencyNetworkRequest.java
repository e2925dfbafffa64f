/*
 * Builds a GET with no parameters for the available currencies, at the base URL from
 * BaseTechnadoptNetworkRequest plus "api/currency/available".
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetAvailableCurrencyNetworkRequest extends BaseTechnadoptNetworkRequest{

    public GetAvailableCurrencyNetworkRequest(int requestTag) {
        super(requestTag);
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/currency/available";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
