/*
 * Fetches a group's announcement tags with a GET to the group base URL followed by the group id
 * and /announcementTags, the same path PostAnnouncementTagsNetworkRequest posts new tags to.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

public class GetTagsNetworkRequest extends BaseGroupNetworkRequest {
    private String groupId;

    public GetTagsNetworkRequest(int mRequestType, String groupId) {
        super(mRequestType);
        this.groupId = groupId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupId + "/announcementTags";
    }


    @Override
    public boolean isGetRequest() {
        return true;
    }

}
