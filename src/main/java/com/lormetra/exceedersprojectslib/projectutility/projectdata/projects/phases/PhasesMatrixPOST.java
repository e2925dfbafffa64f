/*
 * Builds the request body for saving a responsibility matrix: the caller fills each field through
 * setters, and with no getters and no logic, the values are read back only through serialization
 * or reflection. The four role fields, responsible, accountable, consulted and informed, are plain
 * Strings, so whatever text is set is carried unchanged; nothing checks that it is valid JSON or
 * that projectPhaseId or resMatId is positive.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

/**
 * A responsibility matrix as AddMatrixActivity sends it: resMatId 0 adds one, otherwise the one
 * with that id is edited. Each role is a JSON array of MatrixTagsDAO.
 */
public class PhasesMatrixPOST implements Serializable {

    private String accountable;
    private String consulted;
    private String createdBy;
    private int createdById;
    /**
     * A String, so its date format is whatever the caller passes; no parsing or checking happens
     * here.
     */
    private String createdOnDate;
    private String description;
    private String informed;
    private int projectPhaseId;
    private int resMatId;
    private String responsible;
    private String title;

    public void setAccountable(String accountable) {
        this.accountable = accountable;
    }

    public void setConsulted(String consulted) {
        this.consulted = consulted;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInformed(String informed) {
        this.informed = informed;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }

    public void setResMatId(int resMatId) {
        this.resMatId = resMatId;
    }

    public void setResponsible(String responsible) {
        this.responsible = responsible;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
