/*
 * Builds a GET of one channel's data straight from the Vimeo API rather than the Technadopt base
 * URL, authorised with a public token. getAccessToken prefers the token from the remote config's
 * settings and falls back to a string resource only when testEmpty flags the config value.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

public class GetVimeoChannelIfoNetworkRequest extends BaseNetworkRequest{

    private String channelId;

    public GetVimeoChannelIfoNetworkRequest(int requestTag, String channelId) {
        super(requestTag);
        this.channelId = channelId;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.vimeo.com/channels/"+channelId;
    }

    @Override
    public String getAccessToken() {
        String accessToken = RemoteConfigManager.getInstance().getExSettings().getVimeoPublicToken();
        if(CommonObjects.testEmpty(accessToken))
            accessToken = AndroidApplication.Companion.applicationContext().getResources().getString(R.string.vimeo_channel_check_public_token);
        return accessToken;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
