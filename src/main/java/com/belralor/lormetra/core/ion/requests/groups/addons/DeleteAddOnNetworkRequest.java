/*
 * Builds the DELETE request that removes one add-on of a group, addressed by group id and add-on
 * id in the path.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

public class DeleteAddOnNetworkRequest extends BaseGroupNetworkRequest {

    private final String groupId;
    private final String addOnId;

    public DeleteAddOnNetworkRequest(int requestType, String groupId, String addOnId) {
        super(requestType);
        this.groupId = groupId;
        this.addOnId = addOnId;
    }

    @Override
    public String getRequestUrl() {
        // Group "g1" and add-on "a7" give the base URL followed by "g1/addon/a7", the same path
        // the update request uses.
        return super.getRequestUrl() + groupId + "/addon/" + addOnId;
    }

    @Override
    public boolean isDeleteRequest() {
        return true;
    }
}
