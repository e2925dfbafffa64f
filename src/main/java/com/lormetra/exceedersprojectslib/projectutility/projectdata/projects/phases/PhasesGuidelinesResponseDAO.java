/*
 * Wraps a list of PhasesGuidelineDAO entries in a ResponseDAO subclass with its own static
 * BUNDLE_KEY; getResult returns the exact list given to setResult, or null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class PhasesGuidelinesResponseDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "PhasesQuestionsAnswersResponseDAO";
    private List<PhasesGuidelineDAO> result;

    public List<PhasesGuidelineDAO> getResult() {
        return result;
    }

    public void setResult(List<PhasesGuidelineDAO> result) {
        this.result = result;
    }
}
