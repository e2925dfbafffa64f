/*
 * Holds the file details attached to a form value: a file id, name, download address, MIME type,
 * creation time and a list of gallery entries. Every member is a stored string or the list itself,
 * and nothing is parsed.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_DynamicFormValuesDetailsDAO  implements Serializable {
    /**
     * Here the file id is a String, while the gallery entry type stores its file id as an Integer.
     * Moving ids between the two types therefore needs a conversion.
     */
    private String fileId;
    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }

    private String name;
    private String downloadUrl;
    private String mimeType;
    private String createdOn;
    /**
     * The list is kept by reference and stays null until set.
     */
    private List<ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO> gallery;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getCreatedOn() { return createdOn; }
    public void setCreatedOn(String createdOn) { this.createdOn = createdOn; }
    public List<ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO> getGallery() { return gallery; }
    public void setGallery(List<ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO> gallery) { this.gallery = gallery; }
}
