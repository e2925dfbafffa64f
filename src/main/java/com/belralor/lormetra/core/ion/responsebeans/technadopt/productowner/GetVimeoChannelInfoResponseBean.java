package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Vimeo channel answer: its uri when the channel exists.
 */
public class GetVimeoChannelInfoResponseBean extends BaseNetworkResponseBean {
    @SerializedName("uri")
    @Expose
    private String uri;

    public String getUri() {
        return uri;
    }
}
