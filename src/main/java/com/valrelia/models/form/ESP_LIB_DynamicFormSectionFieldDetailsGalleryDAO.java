/*
 * Holds one gallery entry's metadata: its file and record ids, name, download address, MIME type
 * and creation time as text, plus two view flags. Every member is a plain field with a getter and
 * setter. There are no checks or derived values, so whatever a caller sets is returned unchanged.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO  implements Serializable {

    /**
     * Both flags are primitive, so they start false until set. They are stored independently, and
     * nothing here relates one to the other.
     */
    private boolean viewOnly;
    public boolean isViewOnly() { return viewOnly; }
    public void setViewOnly(boolean viewOnly) { this.viewOnly = viewOnly; }
    private boolean readOnly;
    public boolean isReadOnly() { return readOnly; }
    public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }
    /**
     * These Integer ids stay null when never set. fileId and id are separate fields with no link
     * between them here.
     */
    private Integer fileId;
    public Integer getFileId() { return fileId; }
    public void setFileId(Integer fileId) { this.fileId = fileId; }

    private Integer id;
    private String name;
    private String downloadUrl;
    private String mimeType;
    private String createdOn;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getCreatedOn() { return createdOn; }
    public void setCreatedOn(String createdOn) { this.createdOn = createdOn; }
}
