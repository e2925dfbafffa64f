/*
 * Holds the result of one crawl; fields start as empty strings and an empty image list, so readers
 * see null only if a setter is given one. Setters are package-private, so only code in this
 * package fills it, and success stays false until the crawler sets it.
 */
package com.belralor.lormetra.core.helper.linkpreview;

import java.util.ArrayList;
import java.util.List;

/**
 * What a crawled page says about itself: its title, description, images and media type, the
 * address asked for and the one reached after redirects.
 */
public class SourceContent {
    private boolean success;
    private String url = "";
    private String finalUrl = "";
    private String title = "";
    private String description = "";
    private String mediaType = "";
    /**
     * The list is final and getImages hands out the live list, so the crawler adds images to it
     * directly.
     */
    private final List<String> images = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    void setDescription(String description) {
        this.description = description;
    }

    public String getMediaType() {
        return mediaType;
    }

    void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public List<String> getImages() {
        return images;
    }
}
