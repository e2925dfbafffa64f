package com.belralor.lormetra.core.ion.responsebeans.linkedin;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * LinkedIn's answer to a share: the id of the post, or the status of a refusal (409 for a repeated post).
 */
public class ShareResponseBean extends BaseNetworkResponseBean {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
