/*
 * Builds a POST request that links a category to an external video channel. The channel type
 * chooses the endpoint, while the body carries only the category id and channel id as JSON.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TechnadoptTopicChannelModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostCreateChannelNetworkRequest extends BaseTechnadoptNetworkRequest {

    private TechnadoptTopicChannelModel.ChannelType channelType;
    private String categoryId;
    private String channelId;

    public PostCreateChannelNetworkRequest(int requestType, String categoryId, String channelId, TechnadoptTopicChannelModel.ChannelType channelType) {
        super(requestType);
        this.categoryId = categoryId;
        this.channelId = channelId;
        this.channelType = channelType;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl() + "api/Category/";

        // VIMEO appends AssociateVimeoChannel and YOUTUBE appends AssociateYouTubePlaylist, while
        // any other type adds no suffix and the URL ends in api/Category/. The type itself is not
        // sent in the body.
        switch (this.channelType) {
            case VIMEO:
                url = url + "AssociateVimeoChannel";
                break;
            case YOUTUBE:
                url = url + "AssociateYouTubePlaylist";
                break;
            default:
                break;
        }
        return url;
    }


    @Override
    public String getPostData() {
        Map<String, String> map = new HashMap<>();

        map.put("CategoryId", this.categoryId);
        map.put("ChannelId", this.channelId);

        return new Gson().toJson(map);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
