/*
 * Builds the GET request that lists every add-on of one group, addressed only by group id.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

public class GetAllAddOnsNetworkRequest extends BaseGroupNetworkRequest {

    private final String groupId;

    public GetAllAddOnsNetworkRequest(int requestType, String groupId) {
        super(requestType);
        this.groupId = groupId;
    }

    @Override
    public String getRequestUrl() {
        // No add-on id and no type query, so group "g1" gives the base URL followed by "g1/addon".
        return super.getRequestUrl() + groupId + "/addon";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
