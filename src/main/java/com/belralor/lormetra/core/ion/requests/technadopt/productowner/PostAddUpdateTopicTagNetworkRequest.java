/*
 * Builds a POST request that creates or updates a topic tag, sending a JSON object whose keys
 * depend on the numeric type given at construction. The constructor sets every value once, and
 * each call to getPostData turns them into the body.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostAddUpdateTopicTagNetworkRequest extends BaseTechnadoptNetworkRequest {

    private final String id;
    private final String tagName;
    private final String groupId;
    private final int type;

    public PostAddUpdateTopicTagNetworkRequest(int requestType, String id, String groupId, String tagName, int type) {
        super(requestType);
        this.id = id;
        this.tagName = tagName;
        this.groupId = groupId;
        this.type = type;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/o365/AddUpdateTopicTag";
    }

    @Override
    public String getPostData() {
        Map<String, String> map = new HashMap<>();

        // Type 1 sends the id as CategoryId, while types 2 and 3 send it as TopicTagId. Any other
        // type leaves the map empty, so the body becomes {}.
        switch (this.type) {
            case 1:
                map.put("CategoryId", id);
                map.put("TagGroupId", groupId);
                map.put("TagName", tagName);
                break;
            case 2:
                map.put("TopicTagId", id);
                map.put("TagName", tagName);
                map.put("TagGroupId", groupId);
                break;
            case 3:
                map.put("TopicTagId", id);
                map.put("TagGroupId", groupId);
                map.put("TagName", tagName);
                break;
            default:
        }
        return new Gson().toJson(map);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
