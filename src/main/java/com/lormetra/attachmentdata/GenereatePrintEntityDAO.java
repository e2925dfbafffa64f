/*
 * Holds a print entity's details as a serializable value that can be put in a Bundle under
 * BUNDLE_KEY. Callers fill it through the setters and can read back the entity id, title, module
 * and the add flag.
 */
package com.lormetra.attachmentdata;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ProjectSaveFilePostDAO;
import java.io.Serializable;

public class GenereatePrintEntityDAO implements Serializable {

    /**
     * Key under which the object is put in and read from a Bundle.
     */
    public static String BUNDLE_KEY = "GenereatePrintEntityDAO";
    private boolean canAdd;
    private boolean canDelete;
    private String dateTime;
    private String entityId;
    private String entityTitle;
    private boolean isCanAdd;
    private String module;
    private String moduleId;
    private String moduleTitle;
    /**
     * Details of the saved file, of the same post type that AttachementsActivity sends to
     * SaveFileInfo.
     */
    private ProjectSaveFilePostDAO saveFileInfo;
    private String uploadedBy;
    private int uploadedById;
    private String url;

    public String getEntityId() {
        return entityId;
    }

    public String getEntityTitle() {
        return entityTitle;
    }

    public String getModule() {
        return module;
    }

    public boolean isCanAdd() {
        return isCanAdd;
    }

    /**
     * Writes the isCanAdd field, which is the one isCanAdd() returns.
     */
    public void setCanAdd(boolean canAdd) {
        this.isCanAdd = canAdd;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityTitle(String entityTitle) {
        this.entityTitle = entityTitle;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setSaveFileInfo(ProjectSaveFilePostDAO saveFileInfo) {
        this.saveFileInfo = saveFileInfo;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public void setUploadedById(int uploadedById) {
        this.uploadedById = uploadedById;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
