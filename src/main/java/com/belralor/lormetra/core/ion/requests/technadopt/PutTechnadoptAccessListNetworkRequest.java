/*
 * Builds a PUT address under a base URL given by the caller that targets the access list for one
 * group.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class PutTechnadoptAccessListNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String  baseUrl, groupId;

    public PutTechnadoptAccessListNetworkRequest(int requestId, String baseUrl, String groupId) {
        super(requestId);
        this.baseUrl = baseUrl;
        this.groupId = groupId;
    }

    @Override
    public String getRequestUrl() {
        // super.getRequestUrl is not used here; a baseUrl of "B" yields
        // "B/api/security/accesslist/idenedi?groupIdenedi=" followed by the group id.
        return baseUrl + "/api/security/accesslist/idenedi?groupIdenedi=" + groupId;
    }

    @Override
    public boolean isPutRequest() {
        return true;
    }
}
