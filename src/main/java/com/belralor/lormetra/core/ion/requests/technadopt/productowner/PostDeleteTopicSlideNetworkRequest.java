/*
 * Builds a POST request that deletes one slide from a category, sending its id as the SlideId key
 * of a JSON body.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostDeleteTopicSlideNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String topicSlideId;

    public PostDeleteTopicSlideNetworkRequest(int requestType, String topicSlideId) {
        super(requestType);
        this.topicSlideId = topicSlideId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/Category/Slide/Delete";
    }

    @Override
    public String getPostData() {
        Map<String, String> postData = new HashMap<>();
        // The field is called topicSlideId, but the key sent is SlideId, so the whole body is a
        // one-key object such as {"SlideId":"abc"}.
        postData.put("SlideId", this.topicSlideId);

        return new Gson().toJson(postData);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
