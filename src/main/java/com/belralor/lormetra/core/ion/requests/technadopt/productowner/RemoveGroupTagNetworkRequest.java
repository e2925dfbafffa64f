/*
 * Builds a DELETE request that removes a tag group, naming the group by id in the URL path after
 * api/taggroup/; this class supplies no body data of its own.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class RemoveGroupTagNetworkRequest extends BaseTechnadoptNetworkRequest {

    private final String id;

    public RemoveGroupTagNetworkRequest(int requestType, String id) {
        super(requestType);
        this.id = id;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/taggroup/" + this.id;
    }

    @Override
    public boolean isDeleteRequest() {
        return true;
    }
}
