/*
 * Wraps one PhasesDAO under result, read through getResult; it is null when nothing filled it.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class PhasesDetailResponseDAO implements Serializable {

    private PhasesDAO result;

    public PhasesDAO getResult() {
        return result;
    }
}
