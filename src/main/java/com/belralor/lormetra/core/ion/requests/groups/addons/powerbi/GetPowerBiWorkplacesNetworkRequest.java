/*
 * Describes a GET of the workspace list under /myorg/groups of the Power BI API root, sent with
 * the given access token.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.powerbi;

public class GetPowerBiWorkplacesNetworkRequest extends BasePowerBINetworkRequest {
    private String accessToken;

    public GetPowerBiWorkplacesNetworkRequest(int requestId, String accessToken) {
        super(requestId);
        this.accessToken = accessToken;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "/myorg/groups";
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
