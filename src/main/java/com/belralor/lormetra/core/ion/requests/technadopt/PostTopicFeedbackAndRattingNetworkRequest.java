/*
 * Sends a rating and comment for one topic as a POST whose body is a JSON object built with Gson.
 * The constructor takes every value up front, and getPostData rebuilds the JSON from those fields
 * on each call.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostTopicFeedbackAndRattingNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String topicId,userId,comment;
    private float rating;

    public PostTopicFeedbackAndRattingNetworkRequest(int requestId, String topicId, String userId, String comment, float rating) {
        super(requestId);
        this.topicId = topicId;
        this.userId = userId;
        this.comment = comment;
        this.rating = rating;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl() + "api/Category/Rating";
        return  url;
    }

    @Override
    public String getPostData() {
        return getPayloadData();
    }

    private String getPayloadData() {

        // Keys use the names the server expects: the topic id goes out as CategoryId, and a rating
        // of 4.5 is written as the JSON number 4.5.
        Map<String, Object> payload = new HashMap<>();
        payload.put("CategoryId", topicId);
        payload.put("Rating", rating);
        payload.put("Comment", comment);
        return new Gson().toJson(payload);
    }


    @Override
    public boolean isPostRequest() {
        return true;
    }
}
