/*
 * Describes a GET of the personasv2 list under the hub's /webapi/orguser path, sent with the given
 * access token; both URL and token are set once at construction.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.esp;

import com.belralor.lormetra.core.ion.BaseEspNetworkRequest;

public class GetEspPersonas extends BaseEspNetworkRequest {
    private final String apiUrl;
    private final String accessToken;

    public GetEspPersonas(int requestId, String encompassHubUrl, String accessToken) {
        super(requestId);
        // The /webapi segment is always appended here, with no check for one already present in
        // the hub URL.
        this.apiUrl = encompassHubUrl + "/webapi/orguser/personasv2";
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
    public boolean isGetRequest() {
        return true;
    }
}
