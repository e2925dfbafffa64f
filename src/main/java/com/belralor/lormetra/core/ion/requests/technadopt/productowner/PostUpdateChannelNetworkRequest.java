/*
 * Builds a POST request that updates an existing category-channel link, sending the link id, the
 * new channel id and the channel type's code as JSON to one fixed endpoint.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TechnadoptTopicChannelModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostUpdateChannelNetworkRequest extends BaseTechnadoptNetworkRequest {

    private TechnadoptTopicChannelModel.ChannelType channelType;
    private String categoryChannelId;
    private String channelId;

    public PostUpdateChannelNetworkRequest(int requestType, String categoryChannelId, String channelId, TechnadoptTopicChannelModel.ChannelType channelType) {
        super(requestType);
        this.categoryChannelId = categoryChannelId;
        this.channelId = channelId;
        this.channelType = channelType;
    }

    @Override
    public String getRequestUrl() {
        // Unlike the create request, this URL does not depend on the channel type; the type
        // travels in the body instead.
        String url = super.getRequestUrl() + "api/Category/UpdateCategoryChannel";

        return url;
    }


    @Override
    public String getPostData() {
        Map<String, Object> map = new HashMap<>();

        map.put("CategoryChannelId", this.categoryChannelId);
        // channelType must be non-null here, since reading its type field on null throws a
        // NullPointerException.
        map.put("ChannelType", this.channelType.type);
        map.put("ChannelId", this.channelId);

        return new Gson().toJson(map);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
