/*
 * Builds a POST request that asks the server whether a playlist id is valid, sending the id as the
 * PlayListId key of a JSON body.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostIsValidPlayListNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String playListId;

    public PostIsValidPlayListNetworkRequest(int requestType, String playListId) {
        super(requestType);
        this.playListId = playListId;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/Video/IsValidPlayList";
    }


    @Override
    public String getPostData() {
        Map<String, String> map = new HashMap<>();

        // The map holds only this key, so the body is a one-field object such as
        // {"PlayListId":"xyz"}.
        map.put("PlayListId", this.playListId);

        return new Gson().toJson(map);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
