/*
 * Holds the share part of a LinkedIn UGC post, which SpecificContent nests under its dotted key.
 * Gson writes the three fields under the names given, and @Expose keeps them in when Gson is set
 * to write only exposed fields.
 */
package com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A LinkedIn share: its text, its media category and its media.
 */
public class ComLinkedinUgcShareContent {
    @SerializedName("shareCommentary")
    @Expose
    private ShareCommentary shareCommentary;
    @SerializedName("shareMediaCategory")
    @Expose
    private String shareMediaCategory;
    /**
     * The media in list order, each a Medium with a status and an original URL.
     */
    @SerializedName("media")
    @Expose
    private List<Medium> media;

    public void setShareCommentary(ShareCommentary shareCommentary) {
        this.shareCommentary = shareCommentary;
    }

    public void setShareMediaCategory(String shareMediaCategory) {
        this.shareMediaCategory = shareMediaCategory;
    }

    public void setMedia(List<Medium> media) {
        this.media = media;
    }
}
