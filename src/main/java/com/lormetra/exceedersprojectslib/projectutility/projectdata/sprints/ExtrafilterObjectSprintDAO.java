/*
 * Holds one write-only int status, 0 until setStatus is called, that is read back only by
 * reflection.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class ExtrafilterObjectSprintDAO implements Serializable {

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
