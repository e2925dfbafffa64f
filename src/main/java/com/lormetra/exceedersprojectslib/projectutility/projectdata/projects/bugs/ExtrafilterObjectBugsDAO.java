/*
 * Holds a relatesTo string and an int status that can only be set; status stays 0 and relatesTo
 * stays null until set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs;

import java.io.Serializable;

public class ExtrafilterObjectBugsDAO implements Serializable {

    private String relatesTo;
    private int status;

    public void setRelatesTo(String relatesTo) {
        this.relatesTo = relatesTo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
