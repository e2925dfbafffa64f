/*
 * Serializable description text for a project id; the description can be set and read back, while
 * projectId can only be set here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectsDescPostDAO implements Serializable {

    private String describeValue;
    private int projectId;

    public String getDescribeValue() {
        return describeValue;
    }

    public void setDescribeValue(String describeValue) {
        this.describeValue = describeValue;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
