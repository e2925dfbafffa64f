/*
 * Read-only group entry with an int id, a title and a default flag; with no setters here,
 * isDefault stays false unless filled by other means.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectGroupsDAO implements Serializable {

    private int groupId;
    private boolean isDefault;
    private String title;

    public int getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
