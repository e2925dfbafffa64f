/*
 * Builds a GET for the groups of one app. It extends the general base directly, so no "group/"
 * segment is added.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

public class GetGroupsByAppIdNetworkRequest extends BaseIdenediNetworkRequest{

    private String appId;

    public GetGroupsByAppIdNetworkRequest(int requestId, String appId) {
        super(requestId);
        this.appId = appId;
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // With base ".../api/" and app "a1", the URL is ".../api/app/a1/group".
        defaultUrl = String.format("%sapp/%s/group", defaultUrl ,appId);
        return defaultUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
