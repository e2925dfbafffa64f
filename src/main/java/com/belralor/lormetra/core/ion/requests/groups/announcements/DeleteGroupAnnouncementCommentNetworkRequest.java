/*
 * Deletes one comment on a group announcement with a DELETE to the group base URL followed by the
 * group id and /announcement/{instanceId}/comment/{commentId}. The three ids are inserted as
 * given, without encoding, so each must already be URL-safe.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

public class DeleteGroupAnnouncementCommentNetworkRequest extends BaseGroupNetworkRequest {
    private String groupIdenedi;
    private String instanceId;
    private String commentId;

    public DeleteGroupAnnouncementCommentNetworkRequest(int mRequestType, String groupIdenedi, String instanceId, String commentId) {
        super(mRequestType);

        this.groupIdenedi = groupIdenedi;
        this.instanceId = instanceId;
        this.commentId = commentId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupIdenedi + "/announcement/" + instanceId
                + "/comment/" + commentId;
    }


    @Override
    public boolean isDeleteRequest() {
        return true;
    }


}
