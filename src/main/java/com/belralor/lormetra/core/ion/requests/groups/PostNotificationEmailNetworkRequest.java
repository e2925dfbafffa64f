/*
 * Builds a POST request to a user-level email key endpoint, deriving its URL from the group base
 * URL and sending the email as a JSON string body.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PostNotificationEmailNetworkRequest extends BaseGroupNetworkRequest {
    private String email;
    public PostNotificationEmailNetworkRequest(int method,String email) {
        super(method);
        this.email = email;
    }

    @Override
    public String getRequestUrl() {
        // this endpoint sits outside the group path
        String mCustomUrl = super.getRequestUrl().replaceAll("/group","");
        String mPostUrl  = "user" +
                "/email" +
                "/key";

        return mCustomUrl + mPostUrl;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
    @Override
    public String getPostData(){
        Map<String, String> postData = new HashMap<>();
        postData.put("email", email);
        JSONObject mEmailDataJson = new JSONObject(postData);
        Gson gson = new Gson();
        // Gson serializes only the email value, so the value x becomes the quoted JSON string "x".
        String mEmailData = gson.toJson(email);
        return mEmailData;
    }
}
