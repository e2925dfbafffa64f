/*
 * Builds a POST request that removes a channel from its category, sending the id only as the
 * categoryChannelId query parameter.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class PostRemoveChannelByIdNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String channelId;

    public PostRemoveChannelByIdNetworkRequest(int requestType, String channelId) {
        super(requestType);
        this.channelId = channelId;
    }

    @Override
    public String getRequestUrl() {
        // The field is named channelId, but its value is sent under the name categoryChannelId.
        return super.getRequestUrl() + "api/Category/RemoveChannelWithCategory?categoryChannelId=" + this.channelId;
    }


    @Override
    public boolean isPostRequest() {
        return true;
    }
}
