/*
 * Builds a POST request to a group's app path, with the group id as its only input and no
 * overridden body.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class PostToGetAppKeyByGroupIdNetworkRequest extends BaseGroupNetworkRequest {

    private String groupId;

    public PostToGetAppKeyByGroupIdNetworkRequest(int method,String groupId) {
        super(method);
        this.groupId = groupId;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // Group "g1" gives the base URL plus "g1/app".
        url+=groupId+"/app";
        return url;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
