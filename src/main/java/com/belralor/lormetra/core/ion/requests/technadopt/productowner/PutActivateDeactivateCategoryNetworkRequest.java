/*
 * Builds a PUT request that switches a category on or off, sending its id and the boolean flag as
 * JSON.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PutActivateDeactivateCategoryNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String categoryId;
    private boolean isActive;

    public PutActivateDeactivateCategoryNetworkRequest(int requestType, String categoryId, boolean isActive) {
        super(requestType);

        this.categoryId = categoryId;
        this.isActive = isActive;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/Category/ActivateDeactivateCategory";
    }

    @Override
    public String getPutData() {
        Map<String, Object> postData = new HashMap<>();

        // The key is CategoryID with a capital D, unlike the CategoryId used by several other
        // requests here. The map takes Object values so that IsActive is written as a JSON
        // boolean, e.g. {"CategoryID":"c1","IsActive":false}.
        postData.put("CategoryID", this.categoryId);
        postData.put("IsActive", this.isActive);

        return new Gson().toJson(postData);
    }

    @Override
    public boolean isPutRequest() {
        return true;
    }
}
