/*
 * Builds a DELETE request for the rating resource of one category, with the id placed in the URL
 * path.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class DeleteTopicRatingsNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String productId;

    public DeleteTopicRatingsNetworkRequest(int requestType, String productId) {
        super(requestType);
        this.productId = productId;
    }

    @Override
    public String getRequestUrl() {
        // productId goes into the path as it is, so "42" yields "api/Category/42/Rating".
        String baseURLWithExtension = super.getRequestUrl() + "api/Category/" + productId + "/Rating" ;
        return baseURLWithExtension;
    }

    @Override
    public boolean isDeleteRequest() {
        return true;
    }
}
