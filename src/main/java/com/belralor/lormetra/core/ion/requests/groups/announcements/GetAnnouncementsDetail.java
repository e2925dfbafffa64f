/*
 * Fetches one announcement of a group with a GET to the group base URL followed by the group id
 * and /announcement/{instanceId}; both ids are inserted unencoded.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

public class GetAnnouncementsDetail extends BaseGroupNetworkRequest {
    private String groupId;
    private String instanceId;

    public GetAnnouncementsDetail(int mRequestType, String groupId, String instanceId) {
        super(mRequestType);

        this.groupId = groupId;
        this.instanceId = instanceId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupId + "/announcement/" + instanceId;
    }


    @Override
    public boolean isGetRequest() {
        return true;
    }

}
