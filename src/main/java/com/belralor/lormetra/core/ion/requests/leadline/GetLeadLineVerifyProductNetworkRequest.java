/*
 * GETs a product from the LeadLine API by appending productId as the id query parameter of the
 * GetProductByTechnadoptId path under the manager's API URL.
 */
package com.belralor.lormetra.core.ion.requests.leadline;

import com.belralor.lormetra.core.ion.BaseLeadLineNetworkRequest;
import com.belralor.lormetra.core.managers.LeadLineManager;

public class GetLeadLineVerifyProductNetworkRequest extends BaseLeadLineNetworkRequest {

    private String productId;

    public GetLeadLineVerifyProductNetworkRequest(int id,String productId) {
        super(id);
        this.productId = productId;
    }

    @Override
    public String getRequestUrl() {
        // A null productId yields the literal text null in the query string.
        return LeadLineManager.getInstance().getLeadLineApiUrl()+"/GetProductByTechnadoptId?id="+productId;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
