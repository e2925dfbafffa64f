/*
 * Names one bug and one sprint. The sprint is given both as a name and as a numeric id, set
 * independently of each other.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import java.io.Serializable;

public class RemoveAddToSprintBugDAO implements Serializable {

    /**
     * bugId is an Integer, not an int like sprintId, so it can hold null. It stays null until
     * setBugId is called.
     */
    private Integer bugId;
    private String sprint;
    private int sprintId;

    public Integer getBugId() {
        return bugId;
    }

    public String getSprint() {
        return sprint;
    }

    public int getSprintId() {
        return sprintId;
    }

    public void setBugId(Integer bugId) {
        this.bugId = bugId;
    }

    public void setSprint(String sprint) {
        this.sprint = sprint;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }
}
