/*
 * Stores one action string with a plain getter and setter; it is null until set and is not
 * validated.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;

public class MultipleActionDAO implements Serializable {

    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
