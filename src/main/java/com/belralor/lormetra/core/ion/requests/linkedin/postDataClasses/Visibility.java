/*
 * Gives the post's visibility under one dotted JSON key, which Gson writes as a single literal
 * name; the value is set at construction and has no setter.
 */
package com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Who may see a LinkedIn UGC post (PUBLIC, CONNECTIONS).
 */
public class Visibility {
    @SerializedName("com.linkedin.ugc.MemberNetworkVisibility")
    @Expose
    private final String memberNetworkVisibility;

    public Visibility(String memberNetworkVisibility) {
        this.memberNetworkVisibility = memberNetworkVisibility;
    }
}
