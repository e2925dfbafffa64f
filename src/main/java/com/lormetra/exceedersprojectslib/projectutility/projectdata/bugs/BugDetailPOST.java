/*
 * Asks for one bug's details by bugId together with a date string; both are write-only, and an
 * unset bugId is 0.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import java.io.Serializable;

public class BugDetailPOST implements Serializable {

    private int bugId;
    private String currentDate;

    public void setBugId(int bugId) {
        this.bugId = bugId;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }
}
