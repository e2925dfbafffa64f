/*
 * Holds a read-only list of Integer results, null until assigned, implementing Serializable
 * directly rather than extending ResponseDAO.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.List;

public class PhasesQuestionDetailResponseDAO implements Serializable {

    private List<Integer> result;

    public List<Integer> getResult() {
        return result;
    }
}
