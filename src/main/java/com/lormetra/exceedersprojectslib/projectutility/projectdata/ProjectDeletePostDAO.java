/*
 * Names a project to delete, with the acting user's id and name and a date string; there are no
 * getters, so the values are readable only by serialization or reflection.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class ProjectDeletePostDAO implements Serializable {

    private String currentDate;
    private int projectId;
    private int userId;
    private String userName;

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
