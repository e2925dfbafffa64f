/*
 * Builds a GET URL for the Rating/GetMine endpoint of one category and passes the id as a query
 * parameter.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetMineTopicRatingsNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String productId;

    public GetMineTopicRatingsNetworkRequest(int requestType, String productId) {
        super(requestType);
        this.productId = productId;
    }

    @Override
    public String getRequestUrl() {
        // productId is sent as categoryId; for example, "42" gives
        // "api/Category/Rating/GetMine?categoryId=42".
        String baseURLWithExtension = super.getRequestUrl() + "api/Category/Rating/GetMine" + "?categoryId=" + productId;
        return baseURLWithExtension;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
