/*
 * Describes a POST to the organization list endpoint, with the URL built once in the constructor
 * and the access token returned as given.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.higher;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

public class GetOrganizationsNetworkRequest extends BaseNetworkRequest {
    private String apiUrl;
    private String accessToken;

    public GetOrganizationsNetworkRequest(int requestId, String higherBaseUrl, String accessToken) {
        super(requestId);
        if (!higherBaseUrl.contains("webapi")) {
            higherBaseUrl += ("/webapi");
        }
        apiUrl = higherBaseUrl + "/api/organization/get-organizations";
        this.accessToken = accessToken;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getRequestUrl() {
        return apiUrl;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
