/*
 * Builds a POST request, at API version "5", that joins a group through its membership path and
 * sends an email address and an invite link key as a JSON object. Both values come from optional
 * setters, so they must be set before getPostData is called to appear in the body.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostJoinGroupNetworkRequest extends BaseGroupNetworkRequest {
    private String inviteLinkKey;

    private String emailAddress;

    private String groupId;
    public PostJoinGroupNetworkRequest(int method,  String groupId) {
        super(method);
        this.groupId = groupId;
    }

    public void setInviteLinkKey(String inviteLinkKey) {
        this.inviteLinkKey = inviteLinkKey;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // The URL ends in "?" with no parameters after it, for example "g1/membership?".
        url += groupId+"/membership?";
        return url;
    }

    @Override
    public String getPostData() {

        Map<String, Object> postData = new HashMap<>();
        // The keys are Email and Key, and any field whose setter was never called is null here.
        postData.put("Email", emailAddress);
        postData.put("Key", inviteLinkKey);

        Gson gson = new Gson();
        String jsonDataString = gson.toJson(postData);
        return jsonDataString;
    }
    @Override
    public String getmApiVersion(){return "5";}

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
