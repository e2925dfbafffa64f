/*
 * Builds a paged GET of the channels linked to a category, with an optional search term. The query
 * is URL-encoded once in the constructor, so getRequestUrl can append it as it is; start and limit
 * become startRowIndex and maximumRows.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetTechnadoptTopicChannelsNetworkRequest extends BaseTechnadoptNetworkRequest{

    private int start;
    private int limit;
    private String topicId;
    private String searchText;

    public GetTechnadoptTopicChannelsNetworkRequest(int requestTag, String topicId, String query, int start, int maxLimit) {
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
        // Example: topic "t1", start 0, limit 25, query "news" gives base +
        // "api/Category/GetCategoryChannels?categoryId=t1&startRowIndex=0&maximumRows=25&search=news".
        String requestUrl = super.getRequestUrl() + "api/Category/GetCategoryChannels?categoryId="+topicId+"&startRowIndex="+start+"&maximumRows="+ limit;
        if(!CommonObjects.testEmpty(searchText)){
            requestUrl = requestUrl +"&search="+searchText;
        }
        return requestUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
