/*
 * Maps the LinkedIn profile answer to its id and public profile address by the exact camelCase
 * keys; there are no setters, so only parsing fills them.
 */
package com.belralor.lormetra.core.ion.responsebeans.linkedin;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The LinkedIn member profile: its id and public profile address.
 */
public class UserProfileResponseBean extends BaseNetworkResponseBean {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Null when the answer leaves out publicProfileUrl.
     */
    @SerializedName("publicProfileUrl")
    @Expose
    private String publicProfileUrl;

    public String getId() {
        return id;
    }

    public String getPublicProfileUrl() {
        return publicProfileUrl;
    }
}
