package com.belralor.lormetra.core.ion.model.linkpreview;

/**
 * What a link's page says about itself (title, description, image, media type), as the link
 * previews show it. The empty model stands for a link without a preview.
 */
public class LinkMetaDataModel {
    private String title = "";
    private String description = "";
    private String url = "";
    private String finalUrl = "";
    private String imageUrl = "";
    private String mediaType = "";

    public LinkMetaDataModel() {
    }

    public LinkMetaDataModel(String title, String description, String url, String finalUrl, String imageUrl, String mediaType) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.finalUrl = finalUrl;
        this.imageUrl = imageUrl;
        this.mediaType = mediaType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
