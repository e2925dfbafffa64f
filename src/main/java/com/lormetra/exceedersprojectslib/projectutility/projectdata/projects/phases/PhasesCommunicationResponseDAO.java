/*
 * Adds to ResponseDAO a list of PhasesCommunicationDAO under result; getResult returns the stored
 * list itself, or null when none was filled in.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

/**
 * Answer of api/PhaseCommunicationPlan/GetCommunicationPlan.
 */
public class PhasesCommunicationResponseDAO extends ResponseDAO {

    private List<PhasesCommunicationDAO> result;

    public List<PhasesCommunicationDAO> getResult() {
        return result;
    }
}
