/*
 * Wraps the post text in an object, so the JSON reads "shareCommentary": {"text": ...} inside the
 * share content.
 */
package com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The text of a LinkedIn share.
 */
public class ShareCommentary {
    @SerializedName("text")
    @Expose
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
