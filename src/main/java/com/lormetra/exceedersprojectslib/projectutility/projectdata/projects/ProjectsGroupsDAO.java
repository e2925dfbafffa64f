package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectsGroupsDAO implements Serializable {

    private String id;
    private String projects;

    public String getId() {
        return id;
    }

    public void setProjects(String projects) {
        this.projects = projects;
    }
}
