/*
 * Builds a PUT request that sets a new order for the slides of a category, sending the category id
 * and the ordered list of slide ids as JSON.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PostMoveupdownTopicSlideNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String CategoryIds;
    private ArrayList<String> slideIds;

    public PostMoveupdownTopicSlideNetworkRequest(int requestType, String CategoryIds, ArrayList<String> slideIds) {
        super(requestType);
        this.CategoryIds = CategoryIds;
        this.slideIds = slideIds;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/Category/Slide/Reorder";
    }

    @Override
    public String getPutData() {
        return getPayloadData();
    }

    private String getPayloadData() {

        // The map takes Object values so that a String and a list can share it. Gson writes
        // slideIds as a JSON array in list order, for example
        // {"CategoryId":"c1","SlideIds":["s2","s1"]}.
        Map<String, Object> postData = new HashMap<>();
        postData.put("CategoryId", this.CategoryIds);
        postData.put("SlideIds", slideIds);

        return new Gson().toJson(postData);
    }

    @Override
    public boolean isPutRequest() {
        return true;
    }
}
