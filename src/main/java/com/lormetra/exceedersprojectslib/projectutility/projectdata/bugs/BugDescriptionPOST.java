/*
 * Pairs a bug id with description text. setBugId is write-only, while the description can be read
 * back through getDescription. An unset bugId is 0 and an unset description is null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import java.io.Serializable;

public class BugDescriptionPOST implements Serializable {

    private int bugId;
    private String description;

    public String getDescription() {
        return description;
    }

    public void setBugId(int bugId) {
        this.bugId = bugId;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
