/*
 * Describes a PUT to the hub's Idenedigroup linkMainIdenedi endpoint, with the group id and main
 * id as path segments; the URL and token are fixed in the constructor and only handed back by the
 * getters.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.esp;

import com.belralor.lormetra.core.ion.BaseEspNetworkRequest;

public class GetEspLinkMainIdenedi extends BaseEspNetworkRequest {
    private final String apiUrl;
    private final String accessToken;

    public GetEspLinkMainIdenedi(int requestId, String encompassHubUrl, String accessToken, String idenediGroupId, String mainIdenediId) {
        super(requestId);
        this.apiUrl = encompassHubUrl + "/Idenedigroup/linkMainIdenedi/" + idenediGroupId + "/" + mainIdenediId;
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
    public boolean isPutRequest() {
        return true;
    }
}
