package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

/**
 * <b>Purpose</b> : Data Access Object to store response of risk count data.<br>
 */
public class ResponseRisksCountDAO extends ResponseDAO{

    /**
     * Key is the simple class name, so renaming the class changes it.
     */
    public static String BUNDLE_KEY = ResponseRisksCountDAO.class.getSimpleName();
    /**
     * Stays null until set.
     */
    private RisksCountDAO result;

    public RisksCountDAO getResult() {
        return result;
    }

    public void setResult(RisksCountDAO result) {
        this.result = result;
    }


}
