/*
 * Lists a group's scheduled announcements with a GET to its announcementdraft path, optionally
 * narrowed to one stream.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

public class GetGroupScheduledAnnouncementsNetworkRequest extends BaseGroupNetworkRequest {
    private final String groupId;
    private final String feedStream;

    public GetGroupScheduledAnnouncementsNetworkRequest(int mRequestType, String groupId, String streamQuery) {
        super(mRequestType);

        this.groupId = groupId;
        this.feedStream = streamQuery;
    }

    @Override
    public String getRequestUrl() {
        // The stream query is appended, unencoded, only when CommonObjects.testEmpty is false for
        // it; otherwise the bare announcementdraft URL is used.
        if (!CommonObjects.testEmpty(feedStream))
            return super.getRequestUrl() + groupId + "/announcementdraft?stream=" + this.feedStream;
        else
            return super.getRequestUrl() + groupId + "/announcementdraft";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }

}
