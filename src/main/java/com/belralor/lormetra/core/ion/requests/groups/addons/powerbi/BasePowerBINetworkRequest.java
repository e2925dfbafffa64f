/*
 * Supplies the Power BI REST API root as the request URL; subclasses append their own paths to
 * super.getRequestUrl().
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.powerbi;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

public class BasePowerBINetworkRequest extends BaseNetworkRequest {
    public BasePowerBINetworkRequest(int requestId) {
        super(requestId);
    }

    @Override
    public String getRequestUrl() {
        return "https://api.powerbi.com/v1.0";
    }
}
