/*
 * Builds a POST that renames a group, with the new name passed as a query parameter.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChangeGroupNameNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private String groupName;

    public ChangeGroupNameNetworkRequest(int requestId, String groupId, String gName) {
        super(requestId);
        groupIdenedi = groupId;
        try {
            // Encoded once at construction, so "Team A" is sent as "groupName=Team+A". If encoding
            // throws, the field stays null and the URL carries "null".
            groupName = URLEncoder.encode(gName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // The group id itself is inserted without encoding.
        defaultUrl = String.format("%s%s/name?groupName=%s", defaultUrl, groupIdenedi, groupName);
        return defaultUrl;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
