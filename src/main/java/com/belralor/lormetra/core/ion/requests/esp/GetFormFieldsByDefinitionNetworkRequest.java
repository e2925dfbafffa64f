/*
 * Builds a GET request for the fields available to one definition. The caller sets an optional
 * base URL, an optional access token and the definition id, all before the URL is read. An empty
 * URL or token falls back to the value the superclass supplies.
 */
package com.belralor.lormetra.core.ion.requests.esp;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseEspNetworkRequest;

public class GetFormFieldsByDefinitionNetworkRequest extends BaseEspNetworkRequest {

    private String url;
    private String accessToken;
    /**
     * Stays 0 unless setDefinitionId is called before getRequestUrl, so a missed setter still
     * yields "defintionId=0".
     */
    private int definitionId;

    public GetFormFieldsByDefinitionNetworkRequest(int requestId) {
        super(requestId);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDefinitionId(int definitionId) {
        this.definitionId = definitionId;
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // A replacement URL must end in a slash, because the fields path is appended to it
        // directly.
        if (!CommonObjects.testEmpty(url)) {
            defaultUrl = url;
        }
        // The parameter key "defintionId" is sent exactly as written. Section and stage are fixed
        // at 0, so id 12 gives
        // "...definition?defintionId=12&sectionId=0&stageId=0&isIncludeCurrentStage=false".
        defaultUrl = defaultUrl + "fields/availableFields/definition?defintionId=" + definitionId + "&sectionId=0&stageId=0&isIncludeCurrentStage=false";
        return defaultUrl;
    }

    @Override
    public String getAccessToken() {
        // The local token is used only when non-empty. Otherwise the inherited token is kept.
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
