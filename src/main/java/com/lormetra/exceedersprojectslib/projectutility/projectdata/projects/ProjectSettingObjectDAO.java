/*
 * Serializable named setting with a label and a boolean value; it has setters only, so its fields
 * cannot be read through this class's methods.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectSettingObjectDAO implements Serializable {

    private String label;
    private String name;
    private boolean value;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
