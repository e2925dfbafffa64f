/*
 * Builds a POST request that sets a group's announcers, carrying the setting as a query parameter
 * rather than in a body.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class PostGroupAnnouncersNetworkRequest extends BaseGroupNetworkRequest {

    private final String groupId;
    private final String groupAnnouncers;
    public PostGroupAnnouncersNetworkRequest(int method, String groupId, String groupAnnouncers) {
        super(method);
        this.groupId = groupId;
        this.groupAnnouncers = groupAnnouncers;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // The value is appended exactly as passed, so groupAnnouncers "all" for group "g1" yields
        // "g1/announcement/announcers?groupAnnouncers=all".
        url += groupId+"/announcement/announcers?groupAnnouncers="+groupAnnouncers;
        return url;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
