/*
 * Builds a DELETE for one price offer of a topic. The topic id appears twice in the URL, in the
 * path and as the categorydId query value, e.g. base + "api/category/t1/offer/o1?categorydId=t1".
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class DeleteTopicPriceNetworkRequest extends BaseTechnadoptNetworkRequest{

    private String topicId;
    private String offerId;

    public DeleteTopicPriceNetworkRequest(int requestTag, String topicId, String priceId) {
        super(requestTag);
        this.topicId = topicId;
        this.offerId = priceId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/category/"+topicId+"/offer/"+offerId+"?categorydId="+topicId;
    }

    @Override
    public boolean isDeleteRequest() {
        return true;
    }
}
