/*
 * Builds a POST request that asks to join a group, addressed to the group's membership path with
 * an empty body and API version "5".
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class NewJoinGroupNetworkRequest extends BaseGroupNetworkRequest {

    private final String groupId;
    public NewJoinGroupNetworkRequest(int method, String groupId) {
        super(method);
        this.groupId = groupId;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        url += groupId + "/membership";
        return url;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }

    @Override
    public String getPostData() {
        // The empty string is the whole body, so the group is identified only by the URL.
        return "";
    }
    @Override
    public String getmApiVersion(){return "5";}
}
