/*
 * Describes a GET to the Intajy admin verification endpoint, with domain, user name and password
 * sent as URL-encoded query parameters.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.intajy;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginWithIntajyNetworkRequest extends BaseNetworkRequest {
    private String userName;
    private String password;
    private String domain;

    public LoginWithIntajyNetworkRequest(int requestId, String domain, String userName, String password) {
        super(requestId);
        this.domain = domain;
        this.password = password;
        // URLEncoder writes a space as "+" and "&" as "%26", so domain "my co" gives
        // "domain=my+co" and each value stays a single query parameter.
        try {
            this.domain = URLEncoder.encode(domain, "utf-8");
            this.userName = URLEncoder.encode(userName, "utf-8");
            this.password = URLEncoder.encode(password, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }

    @Override
    public String getRequestUrl() {
        // The host is fixed here and does not depend on any base URL passed in.
        return "https://api.intajy.com/v1/verify-admin?domain=" + domain + "&username=" + userName + "&password=" + password;
    }
}
