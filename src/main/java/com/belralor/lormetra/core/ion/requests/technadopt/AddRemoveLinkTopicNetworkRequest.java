/*
 * Builds one POST request that either links two categories or removes a link, chosen by isAdd. The
 * flag picks both the endpoint path in getRequestUrl and the shape of the JSON body in
 * getPayloadData, so the two branches must stay in step.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddRemoveLinkTopicNetworkRequest extends BaseTechnadoptNetworkRequest {

    private final String categoryId;
    private final String linkedCategoryID;
    private final boolean isAdd;

    public AddRemoveLinkTopicNetworkRequest(int requestType, String categoryId, String linkedCategoryID, boolean isAdd) {
        super(requestType);

        this.categoryId = categoryId;
        this.linkedCategoryID = linkedCategoryID;
        this.isAdd = isAdd;
    }

    @Override
    public String getRequestUrl() {
        String baseURLWithExtension;
        if (isAdd) {
            baseURLWithExtension = super.getRequestUrl() + "api/Category/Link/Add";
        } else {
            baseURLWithExtension = super.getRequestUrl() + "api/Category/Link/Remove";
        }
        return baseURLWithExtension;
    }

    @Override
    public String getPostData() {
        return getPayloadData();
    }

    private String getPayloadData() {
        Map<String,String>data = new HashMap();
        // Adding sends both ids as {"categoryId":..,"LinkedCategoryID":..}. Removing sends only
        // {"CategoryLinkID":..}, filled from the second constructor argument, and categoryId is
        // not sent.
        if (isAdd) {
            data.put("categoryId",categoryId);
            data.put("LinkedCategoryID",linkedCategoryID);
        } else {
            data.put("CategoryLinkID",linkedCategoryID);
        }
        Gson gson = new Gson();
        String post = gson.toJson(data);
        return post;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
