/*
 * Describes a change to a project's state: the project, the target state id and name, flags for
 * closing or reopening, the acting user and a date string. Callers set every field. Only stateId
 * and the two flags can be read back in Java, so the other values are readable only by
 * serialization or reflection.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class ProjectCloseStateChangePostDAO implements Serializable {

    /**
     * The date is plain text, and no format is checked here.
     */
    private String currentDate;
    /**
     * isClosed and isReopen are independent and both start false; nothing here stops both from
     * being true at once.
     */
    private boolean isClosed;
    private boolean isReopen;
    private int projectId;
    private int stateId;
    private String stateName;
    private int userId;
    private String userName;

    public int getStateId() {
        return stateId;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public boolean isReopen() {
        return isReopen;
    }

    public void setClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setReopen(boolean isReopen) {
        this.isReopen = isReopen;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
