package com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A medium of a LinkedIn share: an article by its address.
 */
public class Medium {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("originalUrl")
    @Expose
    private String originalUrl;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}
