/*
 * Builds a GET for the requests pending on a group.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class GetGroupRequestsNetworkRequest extends BaseGroupNetworkRequest {

    private String groupId;

    public GetGroupRequestsNetworkRequest(int requestId, String groupId) {
        super(requestId);
        this.groupId = groupId;
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // The base ends in "group/", so group "g1" gives ".../group/g1/request".
        defaultUrl = String.format("%s%s/request", defaultUrl, groupId);
        return defaultUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
