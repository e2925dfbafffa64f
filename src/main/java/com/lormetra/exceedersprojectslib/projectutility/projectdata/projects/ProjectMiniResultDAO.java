/*
 * Read-only short form of a project holding only its int id and name, with no setters here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectMiniResultDAO implements Serializable {

    private int projectId;
    private String projectName;

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }
}
