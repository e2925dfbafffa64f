/*
 * Describes one file attached to a form field. It holds the remote details (id, name, download
 * URL, MIME type, creation time, size, file id and URL), a local path and Uri, an optional gallery
 * of further items, and two download flags. sizeString is its only derived value: it uses the size
 * sent with the record when there is one, and otherwise asks ESP_LIB_CommonMethods about the file
 * at the local path.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;
import android.net.Uri;

public class ESP_LIB_DyanmicFormSectionFieldDetailsDAO  implements Serializable {
    private Integer id;
    private String name;
    private String path;
    private String downloadUrl;
    private String mimeType;
    private String createdOn;
    private String fileSize;
    private String fileId;
    private String url;
    /**
     * transient, so Java serialization skips it; a deserialized copy has uri null even if it was
     * set before.
     */
    private transient Uri uri;
    private List<ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO> gallery;
    private boolean fileDownloaded;
    private boolean fileDownling;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getCreatedOn() { return createdOn; }
    public void setCreatedOn(String createdOn) { this.createdOn = createdOn; }
    public String getFileSize() { return fileSize; }
    public void setFileSize(String fileSize) { this.fileSize = fileSize; }
    /** The size as it is shown beside the file's type; the local file's size when none was sent. */
    public String sizeString() {
        // A non-empty fileSize is returned even when a local file also exists; an empty string
        // counts as missing and falls through to the path check.
        if (fileSize != null && !fileSize.isEmpty()) return fileSize;
        // Checks the disk and builds a new ESP_LIB_CommonMethods on every call, so repeated calls
        // repeat the file lookup.
        if (path != null && new java.io.File(path).exists()) return new com.valrelia.common.ESP_LIB_CommonMethods().getAttachmentFileSize(path);
        // Returns an empty string rather than null when there is neither a sent size nor an
        // existing file, so callers can concatenate the result directly.
        return "";
    }
    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public Uri getUri() { return uri; }
    public void setUri(Uri uri) { this.uri = uri; }
    public List<ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO> getGallery() { return gallery; }
    public void setGallery(List<ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO> gallery) { this.gallery = gallery; }
    public boolean isFileDownloaded() { return fileDownloaded; }
    public boolean getFileDownloaded() { return fileDownloaded; }
    public void setFileDownloaded(boolean fileDownloaded) { this.fileDownloaded = fileDownloaded; }
    public boolean isFileDownling() { return fileDownling; }
    public boolean getFileDownling() { return fileDownling; }
    public void setFileDownling(boolean fileDownling) { this.fileDownling = fileDownling; }
}
