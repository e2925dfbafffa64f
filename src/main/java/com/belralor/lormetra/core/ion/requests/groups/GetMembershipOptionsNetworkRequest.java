/*
 * Builds a GET for all external id providers on a group.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class GetMembershipOptionsNetworkRequest extends BaseGroupNetworkRequest {

    private final String groupIdenedi;

    public GetMembershipOptionsNetworkRequest(int requestId, String groupId) {
        super(requestId);

        this.groupIdenedi = groupId;
    }

    @Override
    public String getRequestUrl() {
        // This removes the "group/" segment, so group "g1" gives
        // ".../api/g1/externalIdProvider?getAll=true".
        String defaultUrl = super.getRequestUrl().replaceAll("group/", "");
        defaultUrl = String.format("%s%s/externalIdProvider?getAll=true", defaultUrl, groupIdenedi);
        return defaultUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
