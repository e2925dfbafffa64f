/*
 * Builds a GET for one page of a group's members. The page is filtered by a search text and a
 * member type.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetGroupMembersNetworkRequest extends BaseGroupNetworkRequest {

    private String groupId;
    private int skip;
    private int top;
    private String query;
    private String memType;

    public GetGroupMembersNetworkRequest(int requestId, String groupId, String query, String memtype, int skip, int top) {
        super(requestId);
        this.groupId = groupId;
        this.memType = memtype;
        this.skip = skip;
        this.top = top;
        try {
            // Only the query is encoded, so "a b" becomes "a+b". If encoding throws, the field
            // stays null and "query=null" is sent.
            this.query = URLEncoder.encode(query, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // With group "g1", skip 0, top 20 and type "m", the tail is
        // "g1/member?query=a+b&skip=0&top=20&memType=m". The member type is not encoded.
        defaultUrl = defaultUrl + groupId + "/member?query=" + query + "&skip=" + skip + "&top=" + top + "&memType=" + memType;
        return defaultUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
