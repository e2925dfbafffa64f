/*
 * Gson reads the thumbnail_url key of the JSON into the thumbnail field; getThumbnail returns null
 * when the key is missing.
 */
package com.belralor.lormetra.core.ion.responsebeans;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Vimeo's oEmbed answer for a video: its thumbnail.
 */
public class VimeoVideoDetailsResponseBean extends BaseNetworkResponseBean {
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }
}
