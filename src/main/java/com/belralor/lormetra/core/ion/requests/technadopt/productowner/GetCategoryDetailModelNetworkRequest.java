/*
 * Builds a GET for one category's detail model; the category id is placed unencoded as the
 * CategoryID query value, e.g. "c1" gives base +
 * "api/Category/GetCategoryDetailModel?CategoryID=c1".
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetCategoryDetailModelNetworkRequest extends BaseTechnadoptNetworkRequest{

    private String categoryId;

    public GetCategoryDetailModelNetworkRequest(int requestTag, String categoryId) {
        super(requestTag);
        this.categoryId = categoryId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/Category/GetCategoryDetailModel?CategoryID="+categoryId;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
