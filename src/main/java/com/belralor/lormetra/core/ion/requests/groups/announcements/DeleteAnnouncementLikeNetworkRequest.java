/*
 * Removes the current like from a group announcement with a DELETE. The URL is the group base URL
 * from BaseGroupNetworkRequest, followed directly by the group id, then
 * /announcement/{instanceId}/like.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

public class DeleteAnnouncementLikeNetworkRequest extends BaseGroupNetworkRequest {
    private String groupIdenedi;
    private String instanceId;

    public DeleteAnnouncementLikeNetworkRequest(int mRequestType, String groupIdenedi, String instanceId) {
        super(mRequestType);

        this.groupIdenedi = groupIdenedi;
        this.instanceId = instanceId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupIdenedi + "/announcement/" + instanceId + "/like";
    }


    @Override
    public boolean isDeleteRequest() {
        return true;
    }

}
