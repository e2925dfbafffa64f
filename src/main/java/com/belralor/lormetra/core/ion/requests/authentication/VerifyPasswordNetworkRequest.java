/*
 * Builds the JSON POST to api/account/VerifyPassword with the password as its only field.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class VerifyPasswordNetworkRequest extends BaseAccountNetworkRequest {

    private String password;

    public VerifyPasswordNetworkRequest(int requestId, String Password) {
        super(requestId);
        this.password = Password;
    }

    @Override
    public String getRequestUrl() {

        return super.getRequestUrl() + "VerifyPassword";
    }

    @Override
    public String getPostData() {
        Map<String, String> params = new HashMap<>();
        params.put("Password", password);
        // This uses Gson rather than JSONObject like the neighbouring requests, and the result is
        // a single-key object keyed Password.
        Gson gson = new Gson();
        return gson.toJson(params);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
