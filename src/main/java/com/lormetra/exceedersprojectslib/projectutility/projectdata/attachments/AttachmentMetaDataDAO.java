/*
 * Describes who uploaded and updated an attachment, its upload type, a list of emails and the
 * upload time as text, plus a history of earlier entries of the same type.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;
import java.util.List;

public class AttachmentMetaDataDAO extends BaseDAO implements Serializable {
    public static String BUNDLE_KEY = "AttachmentMetaDataDAO";
    String uploadedBy;
    String updatedBy;
    String UploadType;
    List<String> ListOfEmails;
    /**
     * Entries share this type, so each can carry its own history list, and the data can nest to
     * any depth; null when not set.
     */
    List<AttachmentMetaDataDAO> history;
    /**
     * Kept as an unparsed string, so its format is whatever the setter received.
     */
    String uploadedon;

    public String getUploadedon() {
        return uploadedon;
    }

    public void setUploadedon(String uploadedon) {
        this.uploadedon = uploadedon;
    }

    public List<AttachmentMetaDataDAO> getHistory() {
        return history;
    }

    public void setHistory(List<AttachmentMetaDataDAO> history) {
        this.history = history;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUploadType() {
        return UploadType;
    }

    public void setUploadType(String uploadType) {
        UploadType = uploadType;
    }

    public List<String> getListOfEmails() {
        return ListOfEmails;
    }

    public void setListOfEmails(List<String> listOfEmails) {
        ListOfEmails = listOfEmails;
    }
}
