/*
 * Holds a checklist's values: its id, title, owner id and name, project phase id, and the
 * creator's name, creator's id and creation date. Every field is set only, and nothing in the
 * class reads it back. The creation date is a plain string, so its format is not checked here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class PhasesAddEditCheckListPOST implements Serializable {

    /**
     * Stays 0 when setClid is not called.
     */
    private int clid;
    private String createdBy;
    private int createdById;
    private String createdOnDate;
    private int ownerId;
    private String ownerName;
    private int projectPhaseId;
    private String title;

    public void setClid(int clid) {
        this.clid = clid;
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

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
