/*
 * Builds the GET address for the offers of one category, with the category id placed inside the
 * path before "offer".
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetTechnadoptTopicPricesNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String categoryId;
    public GetTechnadoptTopicPricesNetworkRequest(int requestId, String categoryId) {
        super(requestId);
        this.categoryId = categoryId;
    }

    @Override
    public String getRequestUrl() {
        // For categoryId "12" the path ends in "/api/category/12/offer"; the id is not encoded.
        String url =  super.getRequestUrl() + "/api/category/"+categoryId+"/offer";

        return url;
    }


    @Override
    public boolean isGetRequest() {
        return true;
    }
}
