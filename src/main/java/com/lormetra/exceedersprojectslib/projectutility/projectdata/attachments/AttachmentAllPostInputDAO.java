/*
 * Gathers the inputs for a paged attachment request: page number and size, a module string with an
 * entity id, a position, a visible mode and two flags. Every field is a plain value with no
 * validation. Ints default to 0, flags to false and module to null until set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

public class AttachmentAllPostInputDAO extends BaseDAO implements Serializable {
    public static String BUNDLE_KEY = "AttachmentAllPostInputDAO";
    /**
     * pageNo and pageSize are taken as given; no check stops zero or negative values.
     */
    private int pageNo;
    private int pageSize;
    private String module;
    private int entityId;
    private int position;
    private int visibleMode;
    /**
     * These two fields keep a capital first letter, unlike their accessors, so a serializer that
     * reads fields directly uses the capitalized names as keys.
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getVisibleMode() {
        return visibleMode;
    }

    public void setVisibleMode(int visibleMode) {
        this.visibleMode = visibleMode;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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
