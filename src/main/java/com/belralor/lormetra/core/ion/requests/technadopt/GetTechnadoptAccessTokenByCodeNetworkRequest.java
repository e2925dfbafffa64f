/*
 * Builds the form-encoded POST to the Technadopt token endpoint that sends a code under the grant
 * type "idenedi".
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetTechnadoptAccessTokenByCodeNetworkRequest extends BaseTechnadoptNetworkRequest {
    private String code;

    public GetTechnadoptAccessTokenByCodeNetworkRequest(int requestType, String code) {
        super(requestType);
        this.code = code;
    }

    @Override
    public String getRequestUrl() {
        // This path starts with "/", unlike the "api/" paths that sibling requests append.
        String baseURLWithExtension = super.getRequestUrl() + "/token";
        return baseURLWithExtension;
    }

    @Override
    public String getPostData() {
        // For example, code "x1" produces the body "code=x1&grant_type=idenedi", which matches the
        // form content type declared below.
        String content = "code=" + code + "&grant_type=idenedi";
        return content;

    }

    @Override
    public String getPostContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
