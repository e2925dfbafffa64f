/*
 * Sends a POST to card/share_link whose body is the list of card instance identifiers, serialized
 * as a JSON array of strings.
 */
package com.belralor.lormetra.core.ion.requests.cards;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PostCardShareLinkNetworkRequest extends BaseCardNetworkRequest {

    private ArrayList<String> instanceIds;

    public PostCardShareLinkNetworkRequest(int requestId, ArrayList<String> instanceIds) {
        super(requestId);

        this.instanceIds = instanceIds;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl()+"share_link";
    }

    @Override
    public String getPostData() {

        // The field holds the caller's list itself, so changes made to that list before this call
        // appear in the body; for example, a, b becomes ["a","b"].
        Gson gson = new Gson();
        return gson.toJson(instanceIds);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
