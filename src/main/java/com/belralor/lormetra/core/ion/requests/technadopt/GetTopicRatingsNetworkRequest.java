/*
 * Builds the GET address that pages through the ratings of one category, passing the category id,
 * start row and row count as query parameters.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetTopicRatingsNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String productId;
    private int start,limit;


    public GetTopicRatingsNetworkRequest(int requestId, String productId, int start, int limit) {
        super(requestId);
        this.productId = productId;
        this.start = start;
        this.limit = limit;
    }

    @Override
    public String getRequestUrl() {
        // start and limit print as plain integers, so 0 and 10 give
        // "startRowIndex=0&maximumRows=10"; productId is appended without encoding.
        String url = super.getRequestUrl() + "api/Category/Rating/GetAll?categoryId="+ productId +"&startRowIndex="+start+"&maximumRows="+limit;
        return url;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
