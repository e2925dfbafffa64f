/*
 * Serializable pair of a project base URL string and an int theme id, with getters and setters
 * whose names keep the underscore of project_base_url.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectInfo implements Serializable {

    private String project_base_url;
    private int themeId;

    public String getProject_base_url() {
        return project_base_url;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setProject_base_url(String project_base_url) {
        this.project_base_url = project_base_url;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }
}
