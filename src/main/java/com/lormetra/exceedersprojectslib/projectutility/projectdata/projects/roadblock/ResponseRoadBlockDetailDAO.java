/*
 * Wraps a response whose payload is one road block, plus an extra object, on top of the common
 * ResponseDAO fields. Both values start null and are set only through their setters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.OtherObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

/**
 * <b>Purpose</b> : Data Access Object to store Single road block data.<br>
 */
public class ResponseRoadBlockDetailDAO extends ResponseDAO{
    /**
     * A single RoadBlockDAO, compared with the list held by ResponseAllRoadBlocksDAO.
     */
    private RoadBlockDAO result;
    private OtherObjectDAO otherObject;
    /**
     * Resolves to "ResponseRoadBlockDetailDAO".
     */
    public static String BUNDLE_KEY = ResponseRoadBlockDetailDAO.class.getSimpleName();

    public OtherObjectDAO getOtherObject() {
        return otherObject;
    }

    public void setOtherObject(OtherObjectDAO otherObject) {
        this.otherObject = otherObject;
    }

    public RoadBlockDAO getResult() {
        return result;
    }

    public void setResult(RoadBlockDAO result) {
        this.result = result;
    }
}
