/*
 * Holds done, missed and planned deliverable totals, read through getters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables;

import java.io.Serializable;

public class SprintDeliverableDetailCounts implements Serializable {

    /**
     * Done and missed are double but planned is int, so done divided by planned uses floating
     * point: 3.0 / 4 gives 0.75, not 0.
     */
    private double doneTotalCount;
    private double missedTotalCount;
    private int plannedTotalCount;

    public double getDoneTotalCount() {
        return doneTotalCount;
    }

    public double getMissedTotalCount() {
        return missedTotalCount;
    }

    public int getPlannedTotalCount() {
        return plannedTotalCount;
    }
}
