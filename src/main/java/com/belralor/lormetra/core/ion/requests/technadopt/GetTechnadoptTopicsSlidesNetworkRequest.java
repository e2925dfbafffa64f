/*
 * Builds the GET address for the slides of one category, with the id placed in the path.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetTechnadoptTopicsSlidesNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String categoriesId;

    public GetTechnadoptTopicsSlidesNetworkRequest(int requestId, String categoriesId) {
        super(requestId);
        this.categoriesId = categoriesId;
    }

    @Override
    public String getRequestUrl() {
        // For categoriesId "8" the path ends in "api/category/8/slide"; a null id is concatenated
        // as the text "null".
        String url =  super.getRequestUrl() + "api/category/"+categoriesId+"/slide";

        return url;
    }


    @Override
    public boolean isGetRequest() {
        return true;
    }
}
