/*
 * A serializable file entry holding a name, path, MIME type and size, all as strings.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_ApplicationDetailFieldsDAO  implements Serializable {
    private String name;
    private String path;
    private String mimeType;
    /**
     * fileSize is text, not a number, so it can be shown as received but must be parsed before any
     * arithmetic or comparison.
     */
    private String fileSize;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getFileSize() { return fileSize; }
    public void setFileSize(String fileSize) { this.fileSize = fileSize; }
}
