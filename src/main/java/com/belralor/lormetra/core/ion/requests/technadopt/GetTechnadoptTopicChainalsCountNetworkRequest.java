/*
 * Builds the GET address that asks for the channel count of one topic, with the topic id as the
 * last path segment.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetTechnadoptTopicChainalsCountNetworkRequest extends BaseTechnadoptNetworkRequest{

    String topicId;

    public GetTechnadoptTopicChainalsCountNetworkRequest(int requestId, String topicId) {
        super(requestId);
        this.topicId = topicId;
    }
    @Override
    public String getRequestUrl() {
        // topicId is appended without encoding, so "42" gives a path ending in
        // "topic-channels-count/42".
        String url = super.getRequestUrl() + "api/lormetra/topic-channels-count/"+topicId;
        return url;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
