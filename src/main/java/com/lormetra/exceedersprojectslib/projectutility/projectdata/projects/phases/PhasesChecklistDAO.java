/*
 * Describes one checklist by id, title and owner name. The id and title can be both set and read,
 * while ownerName has only a getter and stays null unless it is filled by other means.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class PhasesChecklistDAO implements Serializable {

    public static String BUNDLE_KEY = "PhasesChecklistDAO";
    private int clid;
    private String ownerName;
    private String title;

    public int getClid() {
        return clid;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getTitle() {
        return title;
    }

    public void setClid(int clid) {
        this.clid = clid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
