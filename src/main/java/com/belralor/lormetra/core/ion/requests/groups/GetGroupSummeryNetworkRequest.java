/*
 * Builds a GET for a group's summary.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class GetGroupSummeryNetworkRequest extends BaseGroupNetworkRequest {

    private final String groupId;

    public GetGroupSummeryNetworkRequest(int requestId,String groupId) {
        super(requestId);
        this.groupId = groupId;
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // The base ends in "group/", so group "g1" gives ".../group/g1/summary".
        defaultUrl = String.format("%s%s/summary", defaultUrl, this.groupId);
        return defaultUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
