/*
 * Adds to the ResponseDAO base a list of PhasesDocumentsDAO items; with no setter, getResult
 * returns null on a freshly constructed object.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

/**
 * Answer of api/PhaseDocument/GetPhaseDocuments.
 */
public class PhasesDocumentsResponseDAO extends ResponseDAO {

    private List<PhasesDocumentsDAO> result;

    public List<PhasesDocumentsDAO> getResult() {
        return result;
    }
}
