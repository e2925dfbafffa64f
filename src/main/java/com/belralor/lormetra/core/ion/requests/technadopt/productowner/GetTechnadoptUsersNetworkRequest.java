/*
 * Builds a paged GET of active users; only start and limit vary, while sortBy, search,
 * organizationIds and role are always sent empty and isActive always true. Example: 0 and 50 give
 * ...startRowIndex=0&maximumRows=50...
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetTechnadoptUsersNetworkRequest extends BaseTechnadoptNetworkRequest{

    private int start;
    private int limit;

    public GetTechnadoptUsersNetworkRequest(int requestTag, int start, int limit) {
        super(requestTag);
        this.start = start;
        this.limit = limit;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/User/GetUserList?sortBy=&startRowIndex="+start+"&maximumRows="+limit+"&search=&isActive=true&organizationIds=&role=";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
