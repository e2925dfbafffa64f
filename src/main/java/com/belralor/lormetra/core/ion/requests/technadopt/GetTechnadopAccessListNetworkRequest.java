/*
 * Builds a GET request for an access list, with the base URL, token and list ids all supplied by
 * the caller. getRequestUrl does not use super.getRequestUrl(), and getAccessToken returns the
 * stored token in place of the inherited one.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetTechnadopAccessListNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String accessToken;
    private String accessListIds;
    private String baseUrl;

    public GetTechnadopAccessListNetworkRequest(int requestType, String accessToken, String baseUrl, String accessListIds) {
        super(requestType);
        this.accessToken = accessToken;
        this.baseUrl = baseUrl;
        this.accessListIds = accessListIds;
    }

    @Override
    public String getRequestUrl() {
        // baseUrl is joined directly to "api/...", so it has to end with a slash for the path to
        // be formed correctly.
        String baseURLWithExtension = baseUrl + "api/accesslist/GetAccessList?accesslist=" + accessListIds;
        return baseURLWithExtension;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
