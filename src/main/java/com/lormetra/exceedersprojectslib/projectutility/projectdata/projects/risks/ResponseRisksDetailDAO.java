/*
 * Wraps a response whose payload is a single risk, plus an extra object, on top of the common
 * ResponseDAO fields. The setters only assign, so either value may be null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.OtherObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

/**
 * <b>Purpose</b> : Data Access Object to store Single risk data.<br>
 */
public class ResponseRisksDetailDAO extends ResponseDAO{
    /**
     * Holds one RisksDAO, unlike the list wrapper beside it, and stays null until setResult is
     * called.
     */
    private RisksDAO result;
    private OtherObjectDAO otherObject;
    /**
     * Resolves to "ResponseRisksDetailDAO".
     */
    public static String BUNDLE_KEY = ResponseRisksDetailDAO.class.getSimpleName();

    public OtherObjectDAO getOtherObject() {
        return otherObject;
    }

    public void setOtherObject(OtherObjectDAO otherObject) {
        this.otherObject = otherObject;
    }

    public RisksDAO getResult() {
        return result;
    }

    public void setResult(RisksDAO result) {
        this.result = result;
    }
}
