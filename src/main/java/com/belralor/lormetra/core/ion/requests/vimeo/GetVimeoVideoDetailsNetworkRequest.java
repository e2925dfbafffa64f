/*
 * Builds a GET request to Vimeo's oEmbed endpoint for one video URL. It extends the plain base
 * request, not the user base, and never calls the inherited URL.
 */
package com.belralor.lormetra.core.ion.requests.vimeo;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

public class GetVimeoVideoDetailsNetworkRequest extends BaseNetworkRequest {

    private String videoUrl;
    private String mRefreshToken;

    public GetVimeoVideoDetailsNetworkRequest(int requestCode, String videoUrl){
        super(requestCode);
        this.videoUrl = videoUrl;
    }

    @Override
    public String getRequestUrl() {
        String url = "https://vimeo.com/api/oembed.json?url="+videoUrl;
        return url;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
