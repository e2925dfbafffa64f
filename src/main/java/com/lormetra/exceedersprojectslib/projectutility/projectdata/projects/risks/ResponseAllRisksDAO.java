/*
 * Wraps a response whose payload is a list of risks, plus an extra object, on top of the common
 * ResponseDAO fields. Both values are stored as handed in, with no copy or check.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.OtherObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

/**
 * <b>Purpose</b> : Data Access Object to store list of risks data.<br>
 */
public class ResponseAllRisksDAO extends ResponseDAO{
    /**
     * The list reference is kept as given, so later changes the caller makes to that list show
     * through here; it stays null until set.
     */
    private List<RisksDAO> result;
    private OtherObjectDAO otherObject;
    /**
     * Resolves to "ResponseAllRisksDAO".
     */
    public static String BUNDLE_KEY = ResponseAllRisksDAO.class.getSimpleName();

    public OtherObjectDAO getOtherObject() {
        return otherObject;
    }

    public void setOtherObject(OtherObjectDAO otherObject) {
        this.otherObject = otherObject;
    }

    public List<RisksDAO> getResult() {
        return result;
    }

    public void setResult(List<RisksDAO> result) {
        this.result = result;
    }
}
