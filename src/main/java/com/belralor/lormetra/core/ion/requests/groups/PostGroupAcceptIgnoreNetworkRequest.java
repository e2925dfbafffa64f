/*
 * Builds a POST request that accepts or ignores pending requests in a group. An integer code picks
 * the action, and the affected instance ids go in the body as a JSON array.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import java.util.ArrayList;

import org.json.JSONArray;

public class PostGroupAcceptIgnoreNetworkRequest extends BaseGroupNetworkRequest {

    private String groupId;
    private ArrayList<String> instanceIds;
    /**
     * Only the codes 0 and 1 map to an action, as getRequestUrl shows.
     */
    private int requestType;
    public PostGroupAcceptIgnoreNetworkRequest(int method, String groupId, ArrayList<String> instanceIds, int requestType) {
        super(method);
        this.groupId = groupId;
        this.instanceIds = instanceIds;
        this.requestType = requestType;
    }

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        // request type 0 accepts, 1 ignores; anything else leaves the action empty
        String acceptOrIgnore = "";
        if (requestType == 0){
            acceptOrIgnore = "accept";
        }else if (requestType == 1){
            acceptOrIgnore = "ignore";
        }
        // For example, groupId "g1" with requestType 0 appends "g1/request/accept" to the base
        // URL, while requestType 2 leaves it ending in "g1/request/".
        url+=groupId+"/request/"+acceptOrIgnore;
        return url;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
    @Override
    public String getPostData(){
        // The list is serialized in order, so ids "a" and "b" give the body ["a","b"].
        JSONArray instanceIdsArray = new JSONArray(instanceIds);
        return instanceIdsArray.toString();
    }
}
