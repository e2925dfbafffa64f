/*
 * Adds a comment to a group announcement with a POST whose message and notify flag travel in the
 * query string, not in a body built here.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PostGroupAnnouncementCommentNetworkRequest extends BaseGroupNetworkRequest {
    private String groupIdenedi;
    private String instanceId;
    private String message;
    private boolean notifyAllMembers;

    public PostGroupAnnouncementCommentNetworkRequest(int mRequestType, String groupIdenedi, String announcementId, String message) {
        super(mRequestType);

        this.groupIdenedi = groupIdenedi;
        this.instanceId = announcementId;

        // The message is URL-encoded once here, so spaces become "+". A null message makes
        // URLEncoder throw NullPointerException.
        try {
            this.message = URLEncoder.encode(message, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setNotifyAllMembers(boolean notifyAllMembers) {
        this.notifyAllMembers = notifyAllMembers;
    }

    @Override
    public String getRequestUrl() {
        // notifyAllMembers defaults to false and is written as true or false, so
        // setNotifyAllMembers must run before the URL is built.
        return super.getRequestUrl() + groupIdenedi + "/announcement/"
                + instanceId + "/comment?message=" + message + "&notifyAllMembers=" + notifyAllMembers;
    }


    @Override
    public boolean isPostRequest() {
        return true;
    }


}
