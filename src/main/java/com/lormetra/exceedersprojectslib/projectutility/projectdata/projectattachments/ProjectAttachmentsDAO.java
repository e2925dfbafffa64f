/*
 * Describes one file attached to an entity within a module. It holds facts about the file, several
 * dates kept as strings, sharing and visibility settings, and a userAction string. Most fields can
 * only be read; name, metadata, purpose, shared, uploader, version and userAction also have
 * setters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments;

import java.io.Serializable;

public class ProjectAttachmentsDAO implements Serializable {

    /**
     * Public, static and not final. This key sits outside the Java serialized form and can be
     * reassigned.
     */
    public static String BUNDLE_KEY = "ProjectAttachmentsDAO";
    /**
     * approvalDate, fileCreatedOn and submissionDate are strings. No parsing or ordering checks
     * happen here.
     */
    private String approvalDate;
    private int entityId;
    private String fileCreatedOn;
    private int fileId;
    private String fileName;
    /**
     * fileSize is a String, unlike the int size in AttachmentCommentsDAO, so any unit or
     * formatting passes through untouched.
     */
    private String fileSize;
    private String fileType;
    private String fileUniqueKey;
    /**
     * setShared writes isShared, and isShared() reads that same field.
     */
    private boolean isShared;
    private String metaData;
    private String module;
    private String purpose;
    private boolean shared;
    private String submissionDate;
    private String uploadedBy;
    private String userAction;
    private String version;
    /**
     * visibilityMode is a bare int code with no setter and no range check here.
     */
    private int visibilityMode;

    public String getApprovalDate() {
        return approvalDate;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getFileCreatedOn() {
        return fileCreatedOn;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUniqueKey() {
        return fileUniqueKey;
    }

    public String getMetaData() {
        return metaData;
    }

    public String getModule() {
        return module;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public String getVersion() {
        return version;
    }

    public int getVisibilityMode() {
        return visibilityMode;
    }

    public boolean isShared() {
        return isShared;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setShared(boolean shared) {
        this.isShared = shared;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUserAction() {
        return userAction;
    }
}
