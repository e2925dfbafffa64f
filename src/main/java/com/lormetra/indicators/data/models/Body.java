package com.lormetra.indicators.data.models;

import java.io.Serializable;

/**
 * The text of a calendar event as the calendar service takes it: its kind ("HTML" or "text") and content.
 */
public class Body implements Serializable {
    private String contentType;
    private String content;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
