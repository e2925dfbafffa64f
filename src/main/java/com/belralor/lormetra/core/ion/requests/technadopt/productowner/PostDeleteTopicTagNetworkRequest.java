/*
 * Builds a POST request that removes a topic tag, posting a one-key JSON object with the tag id to
 * the RemoveTopicTag endpoint.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostDeleteTopicTagNetworkRequest extends BaseTechnadoptNetworkRequest {

    private final String topicTagId;

    public PostDeleteTopicTagNetworkRequest(int requestType, String topicTagId) {
        super(requestType);
        this.topicTagId = topicTagId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/o365/RemoveTopicTag";
    }

    @Override
    public String getPostData() {
        Map<String, String> postData = new HashMap<>();
        // The key is TopicTagId, the same key the add-or-update tag request uses for its types 2
        // and 3.
        postData.put("TopicTagId", this.topicTagId);
        return new Gson().toJson(postData);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
