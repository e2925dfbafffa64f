/*
 * Carries a risk id and a road block id together for posting. The class is Serializable, and
 * either id reads 0 if it was never set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

/**
 * <b>Purpose</b> : Common DAO to post data of road block.<br>
 */

public class RoadBlockPostDetailDAO extends BaseDAO implements Serializable {
    /**
     * The two ids are independent; nothing requires both, or checks that they refer to related
     * items.
     */
    private int riskId,roadBlockId;
    /**
     * Resolves to "RoadBlockPostDetailDAO".
     */
    public static String BUNDLE_KEY = RoadBlockPostDetailDAO.class.getSimpleName();

    public int getRiskId() {
        return riskId;
    }

    public void setRiskId(int riskId) {
        this.riskId = riskId;
    }

    public int getRoadBlockId() {
        return roadBlockId;
    }

    public void setRoadBlockId(int roadBlockId) {
        this.roadBlockId = roadBlockId;
    }
}
