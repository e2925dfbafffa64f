/*
 * Read-only title with an active flag; both are filled only from outside, and they default to null
 * and false.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class DocTitlesDAO implements Serializable {

    private boolean isActive;
    private String title;

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }
}
