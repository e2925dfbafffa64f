/*
 * Builds a DELETE for one external id provider instance on a group.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class DeleteMembershipOptionsNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private String instanceId;

    public DeleteMembershipOptionsNetworkRequest(int requestId, String groupIdenedi, String instanceId) {
        super(requestId);
        this.groupIdenedi = groupIdenedi;
        this.instanceId = instanceId;
    }

    @Override
    public String getRequestUrl() {
        // This removes the "group/" segment from the base, so ".../api/group/" with group "g1" and
        // instance "i9" gives ".../api/g1/externalIdProvider/i9".
        String defaultUrl = super.getRequestUrl().replaceAll("group/", "");
        defaultUrl = String.format("%s%s/externalIdProvider/%s", defaultUrl, groupIdenedi, instanceId);
        return defaultUrl;
    }

    @Override
    public boolean isDeleteRequest() {
        return true;
    }
}
