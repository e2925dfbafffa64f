/*
 * Pairs a risk id with its description text. The class is Serializable, and its two instance
 * fields are the state it adds; the static BUNDLE_KEY is not part of any serialized instance.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

/**
 * <b>Purpose</b> : Data Access Object to send risk id and description to server for description related event.<br>
 */
public class RisksDescriptionPOST extends BaseDAO implements Serializable{
    /**
     * An int, so an id that was never set reads 0.
     */
    private int roadBlockId;
    /**
     * Stored as given; an empty or null description is not rejected here.
     */
    private String roadBlockDescription;
    /**
     * Resolves to "RisksDescriptionPOST".
     */
    public static String BUNDLE_KEY = RisksDescriptionPOST.class.getSimpleName();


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
