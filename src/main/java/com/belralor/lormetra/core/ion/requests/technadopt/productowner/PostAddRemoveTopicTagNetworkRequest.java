/*
 * Builds the POST that links a topic tag to a category or, with isRemove, unlinks it, always at
 * "api/o365/AddRemoveTopicTagMapper". The body names both ids; a removal also sends "Deactivate":
 * true, which is the only difference between the two cases.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostAddRemoveTopicTagNetworkRequest extends BaseTechnadoptNetworkRequest{

    private final String categoryId;
    private final String topicTagId;
    private final boolean isRemove;

    /**
     * The constructor takes the tag id before the category id, the reverse of the field order, so
     * callers must pass them in this order.
     */
    public PostAddRemoveTopicTagNetworkRequest(int requestTag, String topicTagId, String categoryId, boolean isRemove) {
        super(requestTag);
        this.categoryId = categoryId;
        this.topicTagId = topicTagId;
        this.isRemove = isRemove;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/o365/AddRemoveTopicTagMapper";
    }

    @Override
    public String getPostData() {
        Map<String,Object> postData = new HashMap<>();
        if(isRemove){
            postData.put("Deactivate", true);
            postData.put("TopicTagId",topicTagId);
            postData.put("CategoryId",categoryId);
        }else{
            postData.put("CategoryId", categoryId);
            postData.put("TopicTagId", topicTagId);
        }
        Gson gson = new Gson();
        String payloadData = gson.toJson(postData);
        return payloadData;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
