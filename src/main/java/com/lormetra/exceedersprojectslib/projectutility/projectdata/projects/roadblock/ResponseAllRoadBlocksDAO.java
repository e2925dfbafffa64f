/*
 * Wraps a response whose payload is a list of road blocks, plus an extra object, on top of the
 * common ResponseDAO fields. The setters keep the references they receive.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.OtherObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

/**
 * <b>Purpose</b> : Data Access Object to store list of road blocks data.<br>
 */
public class ResponseAllRoadBlocksDAO extends ResponseDAO {
    /**
     * The list is not copied, so changes made through the caller's reference also show here; it
     * stays null until set.
     */
    private List<RoadBlockDAO> result;
    private OtherObjectDAO otherObject;
    /**
     * Resolves to "ResponseAllRoadBlocksDAO".
     */
    public static String BUNDLE_KEY = ResponseAllRoadBlocksDAO.class.getSimpleName();

    public OtherObjectDAO getOtherObject() {
        return otherObject;
    }

    public void setOtherObject(OtherObjectDAO otherObject) {
        this.otherObject = otherObject;
    }


    public List<RoadBlockDAO> getResult() {
        return result;
    }

    public void setResult(List<RoadBlockDAO> result) {
        this.result = result;
    }
}
