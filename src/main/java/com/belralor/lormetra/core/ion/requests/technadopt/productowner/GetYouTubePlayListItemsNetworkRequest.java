/*
 * Builds a GET to the YouTube Data API for the items of one playlist, asking with part=id for only
 * each item's id; it extends BaseNetworkRequest and uses an absolute URL, not the Technadopt base.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

public class GetYouTubePlayListItemsNetworkRequest extends BaseNetworkRequest{

    private String playListId;

    public GetYouTubePlayListItemsNetworkRequest(int requestTag, String playListId) {
        super(requestTag);
        this.playListId = playListId;
    }

    @Override
    public String getRequestUrl() {
        return "https://www.googleapis.com/youtube/v3/playlistItems?part=id&playlistId="+playListId+"&key=YOUR_YOUTUBE_API_KEY";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
