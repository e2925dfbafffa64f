/*
 * Issues a GET to a tenant URL supplied by the caller and uses that URL whole, with no path
 * appended, unlike the LeadLine requests that build on the manager's API URL.
 */
package com.belralor.lormetra.core.ion.requests.leadline;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

public class GetLeadLineApiDetailsFromTenantUrlNetworkRequest extends BaseNetworkRequest {

    private String tenantBaseUrl;

    public GetLeadLineApiDetailsFromTenantUrlNetworkRequest(int id,String tenantBaseUrl) {
        super(id);
        this.tenantBaseUrl = tenantBaseUrl;
    }

    @Override
    public String getRequestUrl() {
        return tenantBaseUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
