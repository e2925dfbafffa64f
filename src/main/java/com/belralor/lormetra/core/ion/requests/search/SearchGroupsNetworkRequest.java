/*
 * Builds a GET URL for the group search endpoint from a query, paging values and a filter; the
 * constructor URL-encodes the text values once, so getRequestUrl can concatenate them as they are.
 */
package com.belralor.lormetra.core.ion.requests.search;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchGroupsNetworkRequest extends BaseSearchNetworkRequest {

    private  String query;
    private  int skip;
    private  int top;
    private  String filter;

    public SearchGroupsNetworkRequest(int requestType, String query, int skip, int top, String filter) {
        super(requestType);

        this.skip = skip;
        this.top = top;
        this.filter = filter;
        // URLEncoder throws NullPointerException for a null argument, so query and filter must be
        // non-null; for example, a query of "a b" is stored as "a+b".
        try {
            this.query = URLEncoder.encode(query, "utf-8");
            this.filter = URLEncoder.encode(filter, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {

        String baseURLWithExtension =  super.getRequestUrl() + "search/groups" ;
        String url = baseURLWithExtension
                + "?query=" + query
                + "&skip=" + skip
                + "&top=" + top
                + "&filter=" + filter;
        return url;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
