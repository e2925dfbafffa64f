/*
 * Holds the values of one phase document: id, title, format, purpose, version, size, and the
 * creator's name, creator's id and creation date. All nine fields are set only, and nothing in the
 * class reads them. Size, version and creation date are plain strings, so no unit, numbering or
 * date format is checked here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class PhasesDocumentsPOST implements Serializable {

    private String createdBy;
    /**
     * createdById is numeric while createdBy is free text; the two are set separately and are not
     * checked against each other.
     */
    private int createdById;
    private String createdOnDate;
    private String format;
    private int phaseDocumentId;
    private String purpose;
    private String size;
    private String title;
    private String version;

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setPhaseDocumentId(int phaseDocumentId) {
        this.phaseDocumentId = phaseDocumentId;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
