/*
 * Holds a list of PhasesSectionsDAO items as result; there is no setter, so it starts null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.List;

public class PhasesSectionsResponseDAO implements Serializable {

    private List<PhasesSectionsDAO> result;

    public List<PhasesSectionsDAO> getResult() {
        return result;
    }
}
