/*
 * Holds the status codes used to filter road block requests, kept as the caller's list reference.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.util.List;

/**
 * <b>Purpose</b> : Filter object for road block Api calling.<br>
 */
public class RoadBlockFilterObjectDAO extends BaseDAO{
    /**
     * Nothing checks this list; it may be null, empty or hold repeated codes.
     */
    private List<Integer> roadBlockStatus;
    /**
     * Resolves to "RoadBlockFilterObjectDAO".
     */
    public static String BUNDLE_KEY = RoadBlockFilterObjectDAO.class.getSimpleName();


    public List<Integer> getRoadBlockStatus() {
        return roadBlockStatus;
    }

    public void setRoadBlockStatus(List<Integer> roadBlockStatus) {
        this.roadBlockStatus = roadBlockStatus;
    }
}
