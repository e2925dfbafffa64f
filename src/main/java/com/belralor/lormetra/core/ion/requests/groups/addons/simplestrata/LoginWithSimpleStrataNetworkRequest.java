/*
 * Builds the SimpleStrata token request as a POST to /webapi/token with a form body carrying a
 * password grant, a fixed client id and device type, and a client secret. The constructor sets and
 * URL-encodes the secret along with the user name and password, so getPostData only concatenates
 * prepared values.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.simplestrata;

import com.belralor.lormetra.core.ion.BaseEspNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginWithSimpleStrataNetworkRequest extends BaseEspNetworkRequest {

    private String userName;
    private String password;
    private String clientSecret;
    private final String apiUrl;

    public LoginWithSimpleStrataNetworkRequest(int requestId, String apiUrl, String userName, String password) {
        super(requestId);
        this.apiUrl = apiUrl;
        this.password = password;
        this.clientSecret = "YOUR_CLIENT_SECRET";
        // All three values are encoded before they go into the form body so reserved characters
        // such as "&" or "=" cannot split fields; UTF-8 is always supported, so the catch is not
        // expected to run.
        try {
            this.userName = URLEncoder.encode(userName, "utf-8");
            this.password = URLEncoder.encode(password, "utf-8");
            this.clientSecret = URLEncoder.encode(clientSecret, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {
        return apiUrl + "/webapi/token";
    }

    public String getPostData() {
        return "username=" + userName + "&password=" + password + "&grant_type=password&client_id=mobile&DeviceTypeId=1"
                + "&client_secret=" + clientSecret;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
