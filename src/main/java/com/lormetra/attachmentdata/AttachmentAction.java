package com.lormetra.attachmentdata;

/**
 * What the file server screen is asked to do with a file.
 */
public enum AttachmentAction {
    UPLOAD,
    DELETE,
    DOWNLOAD
}
