/*
 * Builds a POST request, with no overridden body, that moves one announcement of a group to the
 * top, naming both ids in the URL.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class PostGroupAnnouncementSendToTopRequest extends BaseGroupNetworkRequest {
    private String groupId;
    private String instanceId;
    public PostGroupAnnouncementSendToTopRequest(int method, String groupId, String instanceId) {
        super(method);
        this.groupId = groupId;
        this.instanceId = instanceId;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // For groupId "g1" and instanceId "i9" this appends "g1/announcement/i9/totop" to the base
        // URL.
        url+=groupId+"/announcement/"+instanceId+"/totop";
        return url;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
