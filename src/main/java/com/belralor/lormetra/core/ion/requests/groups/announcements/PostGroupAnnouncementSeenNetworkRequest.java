/*
 * Builds a POST request that marks a group's announcement as seen. The URL is the group base URL
 * from BaseGroupNetworkRequest followed by the group id and a fixed path, and no body is sent.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

/**
 * This class send the http request base data after seen the announcement.
 */


public class PostGroupAnnouncementSeenNetworkRequest extends BaseGroupNetworkRequest {
    private String groupIdenedi;

    public PostGroupAnnouncementSeenNetworkRequest(int requestType, String groupIdenedi) {
        super(requestType);
        this.groupIdenedi = groupIdenedi;
    }


    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + groupIdenedi + "/announcement/seen";
    }


    @Override
    public boolean isPostRequest() {
        return true;
    }

}
