/*
 * Fetches a page of comments on a group announcement with a GET, passing afterCommentId and top as
 * query parameters. Both are concatenated as given: they are not encoded, and a null value appears
 * in the URL as the text "null".
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

public class GetGroupAnnouncementsCommentsNetworkRequest extends BaseGroupNetworkRequest {
    private String groupId;
    private String instanceId;
    private String afterCommentId;
    private String top;

    public GetGroupAnnouncementsCommentsNetworkRequest(int mRequestType, String groupId, String instanceId, String afterCommentId, String top) {
        super(mRequestType);

        this.groupId = groupId;
        this.instanceId = instanceId;
        this.afterCommentId = afterCommentId;
        this.top = top;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupId +
                "/announcement/" + instanceId + "/comment?afterCommentId=" +
                afterCommentId + "&top=" + top;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
