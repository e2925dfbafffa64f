/*
 * Adds to the ResponseDAO base a list of MatrixDAO entries exposed through getResult; with no
 * setter, the list is null on a freshly constructed object.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

/**
 * Answer of api/PhaseResponsibilityMatrix/GetResponsibilityMatrix.
 */
public class PhasesMatrixResponseDAO extends ResponseDAO {

    private List<MatrixDAO> result;

    public List<MatrixDAO> getResult() {
        return result;
    }
}
