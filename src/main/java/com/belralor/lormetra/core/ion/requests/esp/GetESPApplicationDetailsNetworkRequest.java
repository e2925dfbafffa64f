/*
 * Builds a GET request for one application, keyed by an id fixed at construction. A flag chosen at
 * construction sends the request to either the definition path or the application-details path. An
 * optional API URL and access token replace the superclass values when they are non-empty.
 */
package com.belralor.lormetra.core.ion.requests.esp;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseEspNetworkRequest;

public class GetESPApplicationDetailsNetworkRequest extends BaseEspNetworkRequest {

    private String id;
    private boolean isDefinition;
    private String apiUrl;
    private String accessToken;

    /**
     * The id is inserted into the path as given, with no encoding applied.
     */
    public GetESPApplicationDetailsNetworkRequest(int requestId, String id,boolean isDefinition) {
        super(requestId);
        this.id = id;
        this.isDefinition = isDefinition;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    @Override
    public String getRequestUrl() {
        String uri = super.getRequestUrl();
        if (!CommonObjects.testEmpty(apiUrl)) {
            uri = apiUrl;
        }
        // With base ".../api" and id "7", the flag yields ".../api/definition/forApplicationV2/7".
        // Without it, the path is ".../api/application/detailsv2/7".
        if (isDefinition) {
            uri = String.format("%s/definition/forApplicationV2/%s", uri, id);
        } else {
            uri = String.format("%s/application/detailsv2/%s", uri, id);
        }
        return uri;

    }

    @Override
    public String getAccessToken() {
        String defaultToken = super.getAccessToken();
        if (!CommonObjects.testEmpty(accessToken)) {
            defaultToken = accessToken;
        }
        return defaultToken;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
