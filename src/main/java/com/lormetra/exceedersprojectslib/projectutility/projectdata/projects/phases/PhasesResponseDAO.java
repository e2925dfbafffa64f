/*
 * Wraps a list of PhasesDAO entries in a ResponseDAO subclass with its own static BUNDLE_KEY;
 * getResult returns the list given to setResult, or null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class PhasesResponseDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "PhasesResponseDAO";
    List<PhasesDAO> result;

    public List<PhasesDAO> getResult() {
        return result;
    }

    public void setResult(List<PhasesDAO> result) {
        this.result = result;
    }
}
