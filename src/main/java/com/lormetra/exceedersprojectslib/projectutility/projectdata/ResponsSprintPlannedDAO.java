/*
 * Holds one int result with no setter, so it reads 0 unless deserialization fills it.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class ResponsSprintPlannedDAO implements Serializable {

    private int result;

    public int getResult() {
        return result;
    }
}
