/*
 * Asks for one page of attachments for an entity in a module, with a visibility mode int and
 * whether private attachments are allowed. Each setter has a matching getter, so values round-trip
 * unchanged. BUNDLE_KEY is a static string equal to the class name.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments;

import java.io.Serializable;

public class AttachmentAllInOnePostInputDAO implements Serializable {

    public static String BUNDLE_KEY = "AttachmentAllInOnePostInputDAO";
    private boolean canPrivateAttachment;
    private int entityId;
    private boolean isCanPrivateAttachment;
    private String module;
    private int pageNo;
    private int pageSize;
    /**
     * A plain int with no range check; it is 0 if never set.
     */
    private int visibleMode;

    public int getEntityId() {
        return entityId;
    }

    public String getModule() {
        return module;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getVisibleMode() {
        return visibleMode;
    }

    /**
     * isCanPrivateAttachment() and setCanPrivateAttachment() both use the isCanPrivateAttachment
     * field, so the flag reads back as it was set; it starts false.
     */
    public boolean isCanPrivateAttachment() {
        return isCanPrivateAttachment;
    }

    public void setCanPrivateAttachment(boolean canPrivateAttachment) {
        this.isCanPrivateAttachment = canPrivateAttachment;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVisibleMode(int visibleMode) {
        this.visibleMode = visibleMode;
    }
}
