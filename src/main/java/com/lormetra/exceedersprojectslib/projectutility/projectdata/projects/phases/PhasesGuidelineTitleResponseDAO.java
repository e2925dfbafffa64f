/*
 * Wraps a list of PhasesGuidelineTitleDAO entries in a ResponseDAO subclass; the list is null
 * until setResult, and getResult returns that same list.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class PhasesGuidelineTitleResponseDAO extends ResponseDAO {

    List<PhasesGuidelineTitleDAO> result;

    public List<PhasesGuidelineTitleDAO> getResult() {
        return result;
    }

    public void setResult(List<PhasesGuidelineTitleDAO> result) {
        this.result = result;
    }
}
