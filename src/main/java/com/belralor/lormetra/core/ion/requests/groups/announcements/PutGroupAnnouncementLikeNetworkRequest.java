/*
 * Builds a PUT request that likes one announcement of a group. getRequestUrl joins the base URL,
 * the group id and the announcement instance id, so group g1 and instance a5 yield base +
 * "g1/announcement/a5/like", and nothing else is sent.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

/**
 * This class send the http request base data to like the announcement
 */


public class PutGroupAnnouncementLikeNetworkRequest  extends BaseGroupNetworkRequest {
    private String groupIdenedi,instanceId;

    public PutGroupAnnouncementLikeNetworkRequest(int requestType, String groupIdenedi, String instanceId) {
        super(requestType);
        this.groupIdenedi = groupIdenedi;
        this.instanceId = instanceId;

    }


    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupIdenedi + "/announcement/" + instanceId + "/like";
    }


    @Override
    public boolean isPutRequest() {
        return true;
    }
}
