/*
 * Builds a GET for the metadata topic tags at a base URL passed in by the caller instead of
 * super.getRequestUrl(). The constructor takes that URL before the request tag, unlike the other
 * requests here.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetMetadataTopicTagsNetworkRequest extends BaseTechnadoptNetworkRequest {

    String baseurl = "";

    public GetMetadataTopicTagsNetworkRequest(String technadopt, int requestTag) {
        super(requestTag);
        this.baseurl=technadopt;
    }

    @Override
    public String getRequestUrl() {
        return baseurl + "api/o365/GetMetadataTopicTags";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
