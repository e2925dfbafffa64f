/*
 * Builds a paged GET of the topic tags of a category from "api/o365/GetTopicTags", with an
 * optional search term that is URL-encoded in the constructor and appended only when testEmpty
 * does not flag it.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetTopicTagsNetworkRequest extends BaseTechnadoptNetworkRequest{

    private final int start;
    private final int limit;
    private final String topicId;
    /**
     * Not final like the other fields: it is assigned inside the try, and a final field could be
     * left unassigned if the catch ran.
     */
    private String searchText;

    public GetTopicTagsNetworkRequest(int requestTag, String topicId, String query, int start, int maxLimit) {
        super(requestTag);
        this.start = start;
        this.limit = maxLimit;
        this.topicId = topicId;
        try {
            searchText = URLEncoder.encode(query,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {
        // Example: topic "t1", start 10, limit 5 gives
        // ...categoryId=t1&startRowIndex=10&maximumRows=5.
        String requestUrl =  super.getRequestUrl() + "api/o365/GetTopicTags?categoryId="+topicId+"&startRowIndex="+start+"&maximumRows="+ limit;
        if(!CommonObjects.testEmpty(searchText)){
            requestUrl= requestUrl +"&search="+searchText;
        }
        return requestUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
