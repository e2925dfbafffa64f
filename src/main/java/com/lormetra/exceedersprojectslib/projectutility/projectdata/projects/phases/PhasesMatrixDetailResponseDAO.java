package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

/** Answer to adding or editing a matrix or a communication plan: the ids it saved. */
public class PhasesMatrixDetailResponseDAO extends ResponseDAO {

    private List<Integer> result;

    public List<Integer> getResult() {
        return result;
    }
}
