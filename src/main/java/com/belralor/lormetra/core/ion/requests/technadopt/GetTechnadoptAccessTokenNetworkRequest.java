/*
 * Builds the form-encoded POST to the Technadopt token endpoint in one of two modes: a password
 * grant from the constructor's user name and password, or a refresh-token grant when
 * setmRefreshToken has stored a non-empty token before getPostData runs. Each value passes through
 * encode, so reserved characters survive in the form body.
 */
package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetTechnadoptAccessTokenNetworkRequest extends BaseTechnadoptNetworkRequest {
    private String userName;
    private String password;
    private String mRefreshToken;

    public GetTechnadoptAccessTokenNetworkRequest(int requestType, String userName, String password) {
        super(requestType);

        this.userName = userName;
        this.password = password;
    }

    @Override
    public String getRequestUrl() {
        String baseURLWithExtension = super.getRequestUrl() + "/token";
        return baseURLWithExtension;
    }

    @Override
    public String getPostData() {

        String content;

        // A non-empty refresh token takes precedence, and the password is then not sent; for
        // example, user "a b" with token "t" gives
        // "username=a+b&refresh_token=t&grant_type=refresh_token".
        if(!CommonObjects.testEmpty(mRefreshToken)) {

            content = "username=" + encode(userName) + "&refresh_token=" + encode(mRefreshToken) + "&grant_type=refresh_token";

        } else  {
            content = "username=" + encode(userName) + "&password=" + encode(password) + "&grant_type=password";
        }

        return content;
    }

    // Form-encodes a value so characters like '&' or '+' don't corrupt the body
    private String encode(String value) {
        // A null value returns null, which string concatenation then writes into the body as the
        // text "null".
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }

    public void setmRefreshToken(String mRefreshToken) {
        this.mRefreshToken = mRefreshToken;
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
