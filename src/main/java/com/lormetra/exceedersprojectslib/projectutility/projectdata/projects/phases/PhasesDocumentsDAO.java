/*
 * Holds one phase document: its id, title, format, purpose, module and entity id, a count, a
 * position, a user action string, its attachment list, and the flags isExpaned and isShowLoader.
 * The attachments, entity id, position and both flags can be both set and read. count, format,
 * phaseDocumentId, purpose and title have only getters, so they must arrive by means other than
 * setters. module and userAction can only be set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import java.io.Serializable;
import java.util.List;

public class PhasesDocumentsDAO implements Serializable {

    public static String BUNDLE_KEY = "PhasesDocumentsDAO";
    private List<ProjectAttachmentsDAO> attachments;
    /**
     * Has no setter, so it reads 0 unless filled by other means; it is not derived from the size
     * of the attachments list.
     */
    private int count;
    private int entity_id;
    private String format;
    private boolean isExpaned;
    private boolean isShowLoader;
    private String module;
    private int phaseDocumentId;
    private int position;
    private String purpose;
    private boolean showLoader;
    private String title;
    private String userAction;

    public List<ProjectAttachmentsDAO> getAttachments() {
        return attachments;
    }

    public int getCount() {
        return count;
    }

    public int getEntity_id() {
        return entity_id;
    }

    public String getFormat() {
        return format;
    }

    public int getPhaseDocumentId() {
        return phaseDocumentId;
    }

    public int getPosition() {
        return position;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpaned() {
        return isExpaned;
    }

    public boolean isShowLoader() {
        return isShowLoader;
    }

    /**
     * Keeps the caller's list by reference, so adding to that list afterwards changes what
     * getAttachments returns.
     */
    public void setAttachments(List<ProjectAttachmentsDAO> attachments) {
        this.attachments = attachments;
    }

    public void setEntity_id(int entity_id) {
        this.entity_id = entity_id;
    }

    public void setExpaned(boolean isExpaned) {
        this.isExpaned = isExpaned;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Writes isShowLoader, the field that isShowLoader() returns, so the value set here is what
     * that getter reads back.
     */
    public void setShowLoader(boolean showLoader) {
        this.isShowLoader = showLoader;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
