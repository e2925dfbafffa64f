package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the projects home when projects are grouped (by customer, state, ...): its id and
 * name, how many projects it holds, and the projects once they are loaded.
 */
public class ProjectsGroupsDAO implements Serializable {

    private String id;
    private String name;
    private int count;
    private List<ProjectsDAO> projects;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public List<ProjectsDAO> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectsDAO> projects) {
        this.projects = projects;
    }
}
