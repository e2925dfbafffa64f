/*
 * Builds a PUT request that moves a topic in front of another topic, sending both ids in the URL
 * and an empty string as the body.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class SortTopicNetworkRequest extends BaseTechnadoptNetworkRequest {

    private final String topicId;
    private final String beforeTopicId;

    public SortTopicNetworkRequest(int requestType, String topicId, String beforeTopicId) {
        super(requestType);
        this.topicId = topicId;
        this.beforeTopicId = beforeTopicId;
    }

    @Override
    public String getRequestUrl() {
        // The moved topic goes in the path, and the topic it should precede goes in the
        // beforeCategoryId query parameter.
        return super.getRequestUrl() + "api/category/" + this.topicId + "/position" + "?beforeCategoryId=" + this.beforeTopicId;
    }

    @Override
    public String getPutData() {
        return "";
    }

    @Override
    public boolean isPutRequest() {
        return true;
    }
}
