/*
 * Builds a JSON POST that sends a username and password to an agent's api/auth/code endpoint. The
 * agent URL is given per request instead of the provider base.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginWithAgentUrlNetworkRequest extends BaseIdenediProviderNetworkRequest {
    private final String username;
    private final String Password;
    private  String agentUrl;

    public LoginWithAgentUrlNetworkRequest(int requestId, String agentUrl,String username, String password ) {
        super(requestId);
        this.username=username;
        this.agentUrl=agentUrl;
        this.Password = password;

    }

    @Override
    public String getRequestUrl() {
        // A missing trailing slash is added and stored back into agentUrl, so repeated calls add
        // it only once. For example, host/x becomes host/x/api/auth/code.
        if (!agentUrl.endsWith("/")) agentUrl = agentUrl + "/";
        return agentUrl+"api/auth/code";
    }

    @Override
    public String getPostData() {
        Map<String, String> payload = new HashMap<>();
        payload.put("username", this.username);
        payload.put("password", this.Password);
        // JSONObject escapes the values, so the body is an object with exactly the two keys
        // username and password.
        JSONObject postparams = new JSONObject(payload);
        return postparams.toString();
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
