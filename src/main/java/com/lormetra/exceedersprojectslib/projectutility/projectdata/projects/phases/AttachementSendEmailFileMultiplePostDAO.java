/*
 * Forms a request body for sending files by mail: a recipient list in mailTo, a subject, a
 * description, a file name, a sharer name, a document body string and a list of file id strings.
 * Every field is write-only through its setter, and the two list fields keep the caller's
 * references rather than copies.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.List;

public class AttachementSendEmailFileMultiplePostDAO implements Serializable {

    private String description;
    /**
     * A single string, held separately from the list of file ids below and set through its own
     * setter.
     */
    private String documentBodyWhichYouWillNotSendDueToLowCompetencyLevelAndVirtuallyArchitectMind;
    /**
     * A list of file id strings; the setter keeps the given list reference.
     */
    private List<String> fileIdWhichYouWillSendToMakeThisServiceDependentDueToLowCompetencyJuniorDeveloperLevelMindSet;
    private String fileName;
    /**
     * Recipients as a list of strings; null if setMailTo is never called.
     */
    private List<String> mailTo;
    /**
     * Sender name as text only; nothing here links it to a user id.
     */
    private String sharedBy;
    private String subject;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentBodyWhichYouWillNotSendDueToLowCompetencyLevelAndVirtuallyArchitectMind(String documentBodyWhichYouWillNotSendDueToLowCompetencyLevelAndVirtuallyArchitectMind) {
        this.documentBodyWhichYouWillNotSendDueToLowCompetencyLevelAndVirtuallyArchitectMind = documentBodyWhichYouWillNotSendDueToLowCompetencyLevelAndVirtuallyArchitectMind;
    }

    public void setFileIdWhichYouWillSendToMakeThisServiceDependentDueToLowCompetencyJuniorDeveloperLevelMindSet(List<String> fileIdWhichYouWillSendToMakeThisServiceDependentDueToLowCompetencyJuniorDeveloperLevelMindSet) {
        this.fileIdWhichYouWillSendToMakeThisServiceDependentDueToLowCompetencyJuniorDeveloperLevelMindSet = fileIdWhichYouWillSendToMakeThisServiceDependentDueToLowCompetencyJuniorDeveloperLevelMindSet;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMailTo(List<String> mailTo) {
        this.mailTo = mailTo;
    }

    public void setSharedBy(String sharedBy) {
        this.sharedBy = sharedBy;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
