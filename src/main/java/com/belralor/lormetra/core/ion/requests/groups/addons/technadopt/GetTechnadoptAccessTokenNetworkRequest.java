/*
 * Builds the form-encoded POST that asks the Technadopt API at baseApiUrl plus /token for an
 * access token. getPostData picks the grant: once setmRefreshToken has stored a non-empty token it
 * sends a refresh_token grant, otherwise a password grant with the stored user name and password,
 * so the setter must run before the body is read.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.technadopt;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetTechnadoptAccessTokenNetworkRequest extends BaseTechnadoptNetworkRequest {
    private String mRefreshToken;
    private String baseApiUrl;
    private String userName;
    private String password;

    public GetTechnadoptAccessTokenNetworkRequest(int mRequestType, String baseApiUrl, String userName, String password) {
        super(mRequestType);

        this.baseApiUrl = baseApiUrl;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public String getRequestUrl() {
        return baseApiUrl + "/token";
    }

    @Override
    public String getPostData() {
        // The user name is sent with both grants, but the password is left out of the refresh
        // grant.
        if (!CommonObjects.testEmpty(mRefreshToken))
            return "username=" + encode(userName) + "&refresh_token=" + encode(mRefreshToken) + "&grant_type=refresh_token";
        else
            return "username=" + encode(userName) + "&password=" + encode(password) + "&grant_type=password";
    }

    /**
     * String.valueOf turns a null into the text "null" before encoding, and form encoding writes
     * spaces as "+". UTF-8 is a charset every Java platform supports, so the catch only rethrows
     * as an unchecked exception.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setmRefreshToken(String mRefreshToken) {
        this.mRefreshToken = mRefreshToken;
    }


    /**
     * Returns an empty string because this request is the one that obtains the token.
     */
    @Override
    public String getAccessToken() {
        return "";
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
