/*
 * Serializable holder for a single project id, read and written through a plain getter and setter;
 * it reads 0 until set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.chat;

import java.io.Serializable;

public class ChatRequestDAO implements Serializable {
    private int projectid;

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }
}
