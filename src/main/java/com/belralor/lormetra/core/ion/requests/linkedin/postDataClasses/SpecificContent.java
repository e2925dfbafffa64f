/*
 * Wraps the share content under one JSON key; Gson writes the dotted name as a single literal key,
 * not as nested objects.
 */
package com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The share content of a LinkedIn UGC post.
 */
public class SpecificContent {
    @SerializedName("com.linkedin.ugc.ShareContent")
    @Expose
    private ComLinkedinUgcShareContent comLinkedinUgcShareContent;

    public void setComLinkedinUgcShareContent(ComLinkedinUgcShareContent comLinkedinUgcShareContent) {
        this.comLinkedinUgcShareContent = comLinkedinUgcShareContent;
    }
}
