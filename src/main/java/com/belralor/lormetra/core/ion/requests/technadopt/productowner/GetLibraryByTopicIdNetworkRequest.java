/*
 * Builds a paged GET of a category's library entries, with an optional search term. The query is
 * URL-encoded once in the constructor, and getRequestUrl adds start and limit as startRowIndex and
 * maximumRows, plus search only when testEmpty does not flag the encoded text.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetLibraryByTopicIdNetworkRequest extends BaseTechnadoptNetworkRequest{

    private int start;
    private int limit;
    private String topicId;
    private String searchText;

    public GetLibraryByTopicIdNetworkRequest(int requestTag, String topicId, String searchQuery, int start, int maxLimit) {
        super(requestTag);
        this.start = start;
        this.limit = maxLimit;
        this.topicId = topicId;
        try {
            // Encoding turns "cloud apps" into "cloud+apps"; UTF-8 is a charset every Java
            // platform must support, so the catch is not expected to run.
            searchText = URLEncoder.encode(searchQuery,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {
        String requestUrl = super.getRequestUrl() + "api/Library/GetLocalLibrary?CategoryID="+topicId+"&startRowIndex="+start+"&maximumRows="+limit;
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
