/*
 * Builds a POST to the token path under the base request URL and sends a password-grant form body
 * that carries the given code as idenedi_token.
 */
package com.belralor.lormetra.core.ion.requests.higher;

import com.belralor.lormetra.core.ion.BaseHigherNetworkRequest;

public class GetHigherAccessTokenByIdenediCodeNetworkRequest extends BaseHigherNetworkRequest {

    /**
     * Placed verbatim between idenedi_token= and &grant_access in the form body.
     */
    String code;

    public GetHigherAccessTokenByIdenediCodeNetworkRequest(int id,
                                                           String code) {
        super(id);
        this.code = code;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "/token";
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }

    @Override
    public String getPostData() {
        return "grant_type=password&client_id=higherWeb&idenedi_token=" + code + "&grant_access=idenedi";
    }
}
