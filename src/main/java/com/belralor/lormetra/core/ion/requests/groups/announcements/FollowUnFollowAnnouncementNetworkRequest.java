/*
 * Follows or unfollows a group announcement through its /listen endpoint. Both actions share the
 * same URL and differ only in the HTTP method.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

public class FollowUnFollowAnnouncementNetworkRequest extends BaseGroupNetworkRequest {
    private String groupIdenedi;
    private String announcementId;
    private boolean isFollow;

    public FollowUnFollowAnnouncementNetworkRequest(int mRequestType, String groupIdenedi, String announcementId, boolean isFollow) {
        super(mRequestType);

        this.groupIdenedi = groupIdenedi;
        this.announcementId = announcementId;
        this.isFollow = isFollow;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupIdenedi + "/announcement/" + announcementId + "/listen";
    }


    /**
     * isFollow makes exactly one of isPutRequest and isDeleteRequest true: true sends PUT to
     * follow, false sends DELETE to unfollow.
     */
    @Override
    public boolean isPutRequest() {
        return isFollow;
    }

    @Override
    public boolean isDeleteRequest() {
        return !isFollow;
    }

}
