/*
 * Describes a GET of the teams for one organization: the constructor normalizes the base URL to
 * include /webapi, then appends the team path and the id read from the selected organization.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.higher;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherOrganizationData;

public class GetHigherOrganizationTeamsNetworkRequest extends BaseNetworkRequest {
    private String apiUrl;
    private String accessToken;
    /**
     * Kept from the constructor; within this class only its id is read, to build the URL.
     */
    HigherOrganizationData selectedHigherOrganizationData;

    public GetHigherOrganizationTeamsNetworkRequest(int requestId, String higherBaseUrl,
                                                    String accessToken, HigherOrganizationData selectedHigherOrganizationData) {
        super(requestId);
        // A null base URL or null organization data makes the constructor throw
        // NullPointerException, here or at getId below.
        if (!higherBaseUrl.contains("webapi")) {
            higherBaseUrl += ("/webapi");
        }
        this.selectedHigherOrganizationData = selectedHigherOrganizationData;
        apiUrl = higherBaseUrl + "/api/organizationteam/get-teams/" + selectedHigherOrganizationData.getId();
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
