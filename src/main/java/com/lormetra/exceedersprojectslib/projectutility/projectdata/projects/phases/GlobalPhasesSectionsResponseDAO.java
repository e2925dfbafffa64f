/*
 * Wraps a list of GlobalPhasesSectionsDAO under result; getResult returns the stored list itself,
 * or null when none was filled in.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.List;

public class GlobalPhasesSectionsResponseDAO implements Serializable {

    private List<GlobalPhasesSectionsDAO> result;

    public List<GlobalPhasesSectionsDAO> getResult() {
        return result;
    }
}
