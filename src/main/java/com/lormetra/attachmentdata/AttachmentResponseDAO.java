/*
 * Holds the file id, name, size and type that the file server reports. AttachementsActivity reads
 * it from the result extras under BUNDLE_KEY and copies its values into the save request.
 */
package com.lormetra.attachmentdata;

import java.io.Serializable;

public class AttachmentResponseDAO implements Serializable {

    public static String BUNDLE_KEY = "AttachmentResponseDAO";
    private String fileId;
    private String fileName;
    private int fileSize;
    private String fileType;

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }
}
