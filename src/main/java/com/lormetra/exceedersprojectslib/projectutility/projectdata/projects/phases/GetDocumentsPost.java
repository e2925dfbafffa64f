/*
 * Pairs a project phase id with a list of phase document ids, both set only. The list is held by
 * reference, so changes the caller makes to it after setting are seen here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Body of api/PhaseDocument/GetPhaseDocuments: the phase and the documents asked for.
 */
public class GetDocumentsPost implements Serializable {

    private int projectPhaseId;
    private ArrayList<Integer> phaseDocumentIds;

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }

    public void setPhaseDocumentIds(ArrayList<Integer> phaseDocumentIds) {
        this.phaseDocumentIds = phaseDocumentIds;
    }
}
