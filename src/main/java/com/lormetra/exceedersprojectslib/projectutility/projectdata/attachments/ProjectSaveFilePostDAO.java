/*
 * Metadata for one saved file: fileId and fileUniqueKey, name, type, size as text and as an int,
 * version, purpose, metadata text, approval, submission and creation dates, uploader, module,
 * entity, visibility mode and user action. Every field has a setter. Only file id, name, size
 * text, type, unique key, metadata, purpose and version have getters, so the other values are
 * readable only by serialization or reflection. GenereatePrintEntityDAO nests one of these as
 * saveFileInfo.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments;

import java.io.Serializable;

public class ProjectSaveFilePostDAO implements Serializable {

    /**
     * All three dates are Strings with no parsing or format check, so any text is accepted.
     */
    private String approvalDate;
    private int entityId;
    private String fileCreatedOn;
    /**
     * fileId and fileUniqueKey are separate values, and neither is derived from the other here.
     */
    private String fileId;
    private String fileName;
    /**
     * fileSize is text and filesizeinkbs is an int; nothing here converts one into the other, so
     * callers must set both so that they agree.
     */
    private String fileSize;
    private String fileType;
    private String fileUniqueKey;
    private int filesizeinkbs;
    /**
     * A single String; any structure inside it is up to the caller.
     */
    private String metaData;
    private String module;
    private String purpose;
    private String submissionDate;
    private String uploadedBy;
    /**
     * uploadedBy and uploadedById are set separately, and nothing ties the name to the id.
     */
    private int uploadedById;
    private String userAction;
    private String version;
    /**
     * An int with no range check, 0 when setVisibilityMode is never called.
     */
    private int visibilityMode;

    public String getFileId() {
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

    public String getPurpose() {
        return purpose;
    }

    public String getVersion() {
        return version;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setFileCreatedOn(String fileCreatedOn) {
        this.fileCreatedOn = fileCreatedOn;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUniqueKey(String fileUniqueKey) {
        this.fileUniqueKey = fileUniqueKey;
    }

    public void setFilesizeinkbs(int filesizeinkbs) {
        this.filesizeinkbs = filesizeinkbs;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public void setUploadedById(int uploadedById) {
        this.uploadedById = uploadedById;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVisibilityMode(int visibilityMode) {
        this.visibilityMode = visibilityMode;
    }
}
