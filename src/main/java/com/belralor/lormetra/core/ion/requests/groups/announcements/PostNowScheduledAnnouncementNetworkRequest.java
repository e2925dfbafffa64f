/*
 * Builds a POST request that publishes a scheduled announcement draft at once. The URL nests the
 * draft instance id under the group id, so group g1 and instance d7 give base +
 * "g1/announcementdraft/d7/postnow", and no body is sent.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

/**
 * This class send the http request base data to instant post the scheduled announcement
 */


public class PostNowScheduledAnnouncementNetworkRequest extends BaseGroupNetworkRequest {
    private String instanceId,groupIdenedi;

    public PostNowScheduledAnnouncementNetworkRequest(int requestType, String groupId, String instanceId) {
        super(requestType);
        this.groupIdenedi = groupId;
        this.instanceId = instanceId;
    }


    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupIdenedi + "/announcementdraft/" + instanceId + "/postnow";

    }


    @Override
    public boolean isPostRequest() {
        return true;
    }
}
