/*
 * Write-only request carrying a current date string, a module name, an organization id and a
 * project id.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectsPostDAO implements Serializable {

    /**
     * currentDate is a plain String, so nothing here checks its format.
     */
    private String currentDate;
    private String module;
    private int organizationId;
    private int projectId;

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
