/*
 * Carries just a risk's id, in a field named roadBlockId, for posting. The class is Serializable.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

/**
 * <b>Purpose</b> : Common DAO to post data of risk.<br>
 */

public class RisksPostDetailDAO extends BaseDAO implements Serializable{
    /**
     * An unset id reads 0.
     */
    private int roadBlockId;
    /**
     * Resolves to "RisksPostDetailDAO".
     */
    public static String BUNDLE_KEY = RisksPostDetailDAO.class.getSimpleName();

    public int getRoadBlockId() {
        return roadBlockId;
    }

    public void setRoadBlockId(int roadBlockId) {
        this.roadBlockId = roadBlockId;
    }
}
