package com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The YouTube playlist items answer: its page info when the playlist exists.
 */
public class GetYouTubePlayListItemsResponseBean extends BaseNetworkResponseBean {
    @SerializedName("pageInfo")
    @Expose
    private PageInfo pageInfo;

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
