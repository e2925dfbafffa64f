/*
 * Builds the token request for the Higher login as a POST with a password grant; the constructor
 * URL-encodes the credentials and getRequestUrl adds /webapi and /token to the base.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.higher;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginWithHigherNetworkRequest extends BaseNetworkRequest {

    private String userName;
    private String password;
    private String apiUrl;

    public LoginWithHigherNetworkRequest(int requestId, String apiUrl, String userName, String password) {
        super(requestId);
        this.apiUrl = apiUrl;
        this.password = password;
        // Encoding turns reserved characters into escapes, e.g. "a&b" becomes "a%26b", so a
        // credential cannot split the form fields; UTF-8 is always available, so the catch is not
        // expected to run.
        try {
            this.userName = URLEncoder.encode(userName, "utf-8");
            this.password = URLEncoder.encode(password, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {
        // apiUrl is updated in place, so repeated calls append /webapi at most once.
        if (!apiUrl.contains("webapi")) {
            apiUrl += ("/webapi");
        }
        return apiUrl + "/token";
    }

    public String getPostData() {
        return "grant_type=password&username=" + userName + "&password=" + password + "&client_id=HigherMobile";
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
