/*
 * Adds to ResponseDAO a list of PhasesChecklistDAO under result; getResult hands back the stored
 * list itself, or null when it is absent.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

/**
 * Answer of api/CheckList/GetCheckLists.
 */
public class PhasesChecklistResponseDAO extends ResponseDAO {

    private List<PhasesChecklistDAO> result;

    public List<PhasesChecklistDAO> getResult() {
        return result;
    }
}
