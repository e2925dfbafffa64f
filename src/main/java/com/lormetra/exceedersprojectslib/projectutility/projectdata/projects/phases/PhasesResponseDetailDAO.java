/*
 * Wraps a single PhasesDAO in a ResponseDAO subclass with its own static BUNDLE_KEY; result is
 * null until setResult is called.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class PhasesResponseDetailDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "PhasesResponseDetailDAO";
    PhasesDAO result;

    public PhasesDAO getResult() {
        return result;
    }

    public void setResult(PhasesDAO result) {
        this.result = result;
    }
}
