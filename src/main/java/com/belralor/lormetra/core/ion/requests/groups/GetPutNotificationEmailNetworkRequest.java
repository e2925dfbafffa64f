/*
 * Reads or updates a group's notification email at a single URL. A flag fixed at construction
 * picks GET or PUT. For a PUT, the email and key set through the setters become the JSON body.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GetPutNotificationEmailNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    /**
     * True makes isPutRequest true and isGetRequest false, and false does the reverse, so exactly
     * one verb is set.
     */
    private boolean isPutRequest;
    private String email;
    private String keycode;

    public GetPutNotificationEmailNetworkRequest(int requestId, String groupId, boolean isPutRequest) {
        super(requestId);
        groupIdenedi = groupId;
        this.isPutRequest = isPutRequest;
    }

    /**
     * The email and key matter only for PUT and must be set before the body is read.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setKeyCode(String keyCode) {
        this.keycode = keyCode;
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        defaultUrl = String.format("%s%s/email", defaultUrl, groupIdenedi);
        return defaultUrl;
    }

    @Override
    public boolean isPutRequest() {
        return isPutRequest;
    }

    @Override
    public boolean isGetRequest() {
        return !isPutRequest;
    }

    @Override
    public String getPutData() {
        return getBodyParams();
    }

    private String getBodyParams() {
        Map<String, String> dataLine = new HashMap<>();
        dataLine.put("Email", email);
        // The key field is sent as "Key", next to "Email".
        dataLine.put("Key", keycode);
        Gson gson = new Gson();
        return gson.toJson(dataLine);
    }
}
