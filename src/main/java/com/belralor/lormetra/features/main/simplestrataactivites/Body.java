/*
 * The content can be read and written, while the content type can only be set, and nothing here
 * reads it back.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import java.io.Serializable;

/**
 * The body of a calendar event: {"contentType", "content"}.
 */
public class Body implements Serializable {

    private String contentType;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
