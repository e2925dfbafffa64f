/*
 * The top-level post body, filled through setters and written by Gson under the names given. The
 * content nests SpecificContent, then ComLinkedinUgcShareContent, which holds ShareCommentary and
 * a list of Medium, and Visibility sets who sees the post.
 */
package com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of a LinkedIn UGC post (v2 ugcPosts): its author, state, content and visibility.
 */
public class LinkedInPostData {
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("lifecycleState")
    @Expose
    private String lifecycleState;
    @SerializedName("specificContent")
    @Expose
    private SpecificContent specificContent;
    /**
     * Visibility has no setter of its own, so its value is set only through its constructor.
     */
    @SerializedName("visibility")
    @Expose
    private Visibility visibility;

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLifecycleState(String lifecycleState) {
        this.lifecycleState = lifecycleState;
    }

    public void setSpecificContent(SpecificContent specificContent) {
        this.specificContent = specificContent;
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }
}
