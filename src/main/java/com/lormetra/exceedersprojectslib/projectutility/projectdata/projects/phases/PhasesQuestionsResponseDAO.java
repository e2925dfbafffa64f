/*
 * Adds to ResponseDAO a list of PhasesQuestionsDAO items read through getResult.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class PhasesQuestionsResponseDAO extends ResponseDAO {

    /**
     * Package-private, so other classes in this package can read or assign it directly.
     */
    List<PhasesQuestionsDAO> result;

    public List<PhasesQuestionsDAO> getResult() {
        return result;
    }
}
