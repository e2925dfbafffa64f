/*
 * Describes the request for all organizations offered at sign-in for one group: the URL is the
 * base plus a fixed /webapi path, and the body is a one-field JSON object. It reports itself as a
 * GET, not a POST.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.simplestrata;

import com.belralor.lormetra.core.ion.BaseSimpleStrataNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GetSimpleStrataAllOrganizations extends BaseSimpleStrataNetworkRequest {
    private final String apiUrl;
    private final String accessToken;
    private final String groupId;

    public GetSimpleStrataAllOrganizations(int requestId, String itrackBaseUrl, String accessToken, String groupId) {
        super(requestId);
        this.apiUrl = itrackBaseUrl;
        this.accessToken = accessToken;
        this.groupId = groupId;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getRequestUrl() {
        return apiUrl + "/webapi/api/OrganizationApi/GetAllForSignIn";
    }

    @Override
    public String getPostData() {
        // Gson serializes the map, so groupId "42" gives {"IdenediGroupId":"42"}.
        Map requestedData = new HashMap();
        requestedData.put("IdenediGroupId", groupId);
        return new Gson().toJson(requestedData);
    }

    @Override
    public boolean isPostRequest() {
        return false;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
