/*
 * Pairs a road block id with its description text. The class is Serializable, and it has the same
 * two fields as RisksDescriptionPOST but is a separate type.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

/**
 * <b>Purpose</b> : Data Access Object to send road block id and description to server for description related event.<br>
 */
public class RoadblockDescriptionPOST extends BaseDAO implements Serializable{
    /**
     * An int, so an id that was never set reads 0.
     */
    private int roadBlockId;
    /**
     * Stored as given; a null or empty description passes through unchecked.
     */
    private String roadBlockDescription;
    /**
     * Resolves to "RoadblockDescriptionPOST", with a lowercase b matching the class name.
     */
    public static String BUNDLE_KEY = RoadblockDescriptionPOST.class.getSimpleName();

    public int getRoadBlockId() {
        return roadBlockId;
    }

    public void setRoadBlockId(int roadBlockId) {
        this.roadBlockId = roadBlockId;
    }

    public String getRoadBlockDescription() {
        return roadBlockDescription;
    }

    public void setRoadBlockDescription(String roadBlockDescription) {
        this.roadBlockDescription = roadBlockDescription;
    }
}
