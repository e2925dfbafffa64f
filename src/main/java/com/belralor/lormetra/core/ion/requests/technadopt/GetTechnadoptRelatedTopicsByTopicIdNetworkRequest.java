/*
 * Builds the GET address that pages through the links attached to one category, optionally
 * narrowed by a search term. The constructor stores the paging window and URL-encodes the search
 * text once, and getRequestUrl assembles the query from those fields on each call.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetTechnadoptRelatedTopicsByTopicIdNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String searchText;
    private String productId;
    private int start,limit;

    public GetTechnadoptRelatedTopicsByTopicIdNetworkRequest(int requestId, String productId, String searchText, int start, int limit) {
        super(requestId);
        this.productId = productId;
        this.start = start;
        this.limit = limit;
        try {
            // Encoded here so getRequestUrl can append it as is; for example "big data" becomes
            // "big+data". A null searchText makes encode throw, so callers must pass at least an
            // empty string.
            this.searchText = URLEncoder.encode(searchText,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {
        // start and limit print as plain integers, so 20 and 10 give
        // "startRowIndex=20&maximumRows=10".
        String url = super.getRequestUrl() + "api/Category/Link/GetAll?categoryId="+ productId +"&startRowIndex="+start+"&maximumRows="+limit;

        if (!CommonObjects.testEmpty(searchText)) {
            url += ("&search=" + searchText);
        }
        return url;
    }



    @Override
    public boolean isGetRequest() {
        return true;
    }
}
