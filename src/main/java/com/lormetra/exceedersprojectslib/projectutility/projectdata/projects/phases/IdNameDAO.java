/*
 * Holds an id, a name, an index and a user-checked flag. The id, the name and the flag can be both
 * set and read, while the index can only be set. The flag is stored in isUserChecked and is
 * reached through isUserChecked() and setUserChecked.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class IdNameDAO implements Serializable {

    private int id;
    private int index;
    private boolean isUserChecked;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isUserChecked() {
        return isUserChecked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserChecked(boolean isUserChecked) {
        this.isUserChecked = isUserChecked;
    }
}
