/*
 * Builds a PUT request that records an announcement being shared on a social media network. The
 * constructor stores the ids and the network, and getRequestUrl turns them into the path and
 * query. No body is sent.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;

/**
 * This class send the http request base data to track the social media sharing
 */


public class PutGroupAnnouncementSharedOnNetworkRequest extends BaseGroupNetworkRequest {
    private String groupIdenedi, instanceId;
    private AnnouncementData.SocialMediaType socialMediaType;


    public PutGroupAnnouncementSharedOnNetworkRequest(
            int requestType,
            String groupIdenedi,
            String instanceId,
            AnnouncementData.SocialMediaType socialMediaType) {
        super(requestType);
        this.groupIdenedi = groupIdenedi;
        this.instanceId = instanceId;
        this.socialMediaType = socialMediaType;
    }


    @Override
    public String getRequestUrl() {
        // The enum constant is concatenated through its toString, so the path segment is the
        // constant's text. The instance id appears twice, once in the path and once as the postId
        // query value.
        return super.getRequestUrl() + groupIdenedi + "/announcement/"+ instanceId +"/sharedon/" + socialMediaType + "?postId=" + instanceId;
    }


    @Override
    public boolean isPutRequest() {
        return true;
    }
}
