/*
 * Builds a POST request that adds members to a group, sending their ids as a JSON array to the
 * group's member path.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import java.util.ArrayList;

import org.json.JSONArray;

public class PostGroupMembersNetworkRequest extends BaseGroupNetworkRequest {

    private final String groupId;
    private final ArrayList<String> membersIds;
    public PostGroupMembersNetworkRequest(int method, String groupId,
                                          ArrayList<String> membersIds) {
        super(method);
        this.groupId = groupId;
        this.membersIds = membersIds;

    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // Group "g1" gives the base URL plus "g1/member".
        url += groupId+"/member";
        return url;
    }

    @Override
    public String getPostData() {
        // The array keeps list order, so ids "u1" and "u2" become ["u1","u2"], and an empty list
        // sends [].
        JSONArray postData = new JSONArray(membersIds);
        return postData.toString();
    }

    @Override
    public boolean isPostRequest() {return true;}
}
