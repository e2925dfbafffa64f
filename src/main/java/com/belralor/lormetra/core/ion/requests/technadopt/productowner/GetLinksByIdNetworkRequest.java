/*
 * Builds a paged GET of a category's links from "api/Library/GetLinksById", with an optional
 * search term. The query is URL-encoded once in the constructor; getRequestUrl sends the topic id
 * as categoryId, start as startRowIndex and limit as maximumRows.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetLinksByIdNetworkRequest extends BaseTechnadoptNetworkRequest{

    private int start;
    private int limit;
    private String topicId;
    private String searchText;

    public GetLinksByIdNetworkRequest(int requestTag, String topicId, String searchQuery, int start, int maxLimit) {
        super(requestTag);
        this.start = start;
        this.limit = maxLimit;
        this.topicId = topicId;
        try {
            searchText = URLEncoder.encode(searchQuery,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {
        String requestUrl = super.getRequestUrl() + "api/Library/GetLinksById?categoryId="+topicId+"&startRowIndex="+start+"&maximumRows="+limit;
        // search is appended only when testEmpty does not flag the encoded text. Example: start
        // 20, limit 10 gives ...&startRowIndex=20&maximumRows=10.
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
