/*
 * Builds the ESP token request as a form-encoded POST: the constructor URL-encodes the user name
 * and password, getRequestUrl adds the /webapi segment and a token id query, and getPostData picks
 * a password or refresh-token grant. setTokenId and setRefreshToken must be called before the two
 * builders run, since both read those fields at call time.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.esp;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseEspNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginWithEspNetworkRequest extends BaseEspNetworkRequest {

    private String userName;
    private String password;
    private String apiUrl;
    private String tokenId;
    private String refreshToken;

    public LoginWithEspNetworkRequest(int requestId, String apiUrl, String userName, String password) {
        super(requestId);
        this.apiUrl = apiUrl;
        this.password = password;
        // UTF-8 is a charset every Java platform must support, so the catch is not expected to
        // run.
        try {
            this.userName = URLEncoder.encode(userName, "utf-8");
            this.password = URLEncoder.encode(password, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    @Override
    public String getRequestUrl() {
        // This rewrites apiUrl itself, so later calls find "webapi" and do not append it twice;
        // the match is on the substring anywhere in the URL.
        if (!apiUrl.contains("webapi")) {
            apiUrl += ("/webapi");
        }
        if (!CommonObjects.testEmpty(tokenId)) {
            return apiUrl + "/token?id=" + tokenId;
        } else {
            return apiUrl + "/token?id=";
        }
    }

    public String getPostData() {
        String postData = "grant_type=password&username=" + userName + "&password=" + password + "&client_id=ESPMobile";
        // A non-empty refresh token switches to the refresh_token grant, which also sends tokenId
        // as the scope; otherwise the plain password grant is used.
        if (!CommonObjects.testEmpty(refreshToken)) {
            postData = "grant_type=refresh_token&username=" + userName + "&password=" + password + "&client_id=ESPMobile"
                    + "&scope=" + tokenId + "&refresh_token=" + refreshToken;
        }
        return postData;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
