/*
 * Collects the editable values of a project phase: its title, extra info, owner name and owner id,
 * phase id, numeric project phase id, and start and due dates. Every value goes in through a
 * setter, and only the two dates can be read back. The dates and both string ids are kept as text,
 * so no format or range is checked here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class EditPhasePost implements Serializable {

    private String dueDate;
    private String extraInfo;
    private String ownerId;
    private String phaseId;
    private String phaseOwner;
    /**
     * The only numeric id in this class; it reads 0 when setProjectPhaseId is never called.
     */
    private int projectPhaseId;
    private String startDate;
    private String title;

    public String getDueDate() {
        return dueDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public void setPhaseOwner(String phaseOwner) {
        this.phaseOwner = phaseOwner;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
