/*
 * Input record for an attachment operation tied to an entity: it names the module and entity id,
 * identifies the file by id, name and unique key, and carries an action string, a visibility mode,
 * and flags for returning an object, allowing private attachments and a generated PDF. Each field
 * is only stored and returned, with no checks. Until set, ints read 0, booleans false and strings
 * null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class AttachmentEntityInputDAO extends BaseDAO {
    public static String BUNDLE_KEY = "AttachmentEntityInputDAO";


    private int fileId;

    private String module;
    private int entityId;
    private String fileName;
    private String action;
    private String fileUniqueKey;
    /**
     * The boolean accessors follow the is/set pattern, so this field is read with isReturnObject
     * and written with setReturnObject.
     */
    private boolean isReturnObject;
    /**
     * Kept as a plain int; no range is enforced here.
     */
    private int visibilityMode;
    /**
     * These capitalised fields are reached only through isCanPrivateAttachment,
     * setCanPrivateAttachment, isGeneratedPDF and setGeneratedPDF.
     */
    private boolean CanPrivateAttachment;
    private boolean GeneratedPDF;

    public boolean isGeneratedPDF() {
        return GeneratedPDF;
    }

    public void setGeneratedPDF(boolean generatedPDF) {
        GeneratedPDF = generatedPDF;
    }

    public boolean isCanPrivateAttachment() {
        return CanPrivateAttachment;
    }

    public void setCanPrivateAttachment(boolean canPrivateAttachment) {
        CanPrivateAttachment = canPrivateAttachment;
    }

    public int getVisibilityMode() {
        return visibilityMode;
    }

    public void setVisibilityMode(int visibilityMode) {
        this.visibilityMode = visibilityMode;
    }

    public boolean isReturnObject() {
        return isReturnObject;
    }

    public void setReturnObject(boolean returnObject) {
        isReturnObject = returnObject;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFileUniqueKey() {
        return fileUniqueKey;
    }

    public void setFileUniqueKey(String fileUniqueKey) {
        this.fileUniqueKey = fileUniqueKey;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }
    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }
}
