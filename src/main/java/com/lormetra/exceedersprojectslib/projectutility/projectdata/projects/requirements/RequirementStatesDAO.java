/*
 * Holds requirement totals: open, in-progress and completed counts, each with a progress value, a
 * total count, and cost and revenue figures. Every field is read-only here, and nothing derives
 * totalCount from the three counts or checks that they add up.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;

public class RequirementStatesDAO implements Serializable {

    /**
     * Actual and planned cost and revenue, and revenue itself, are Strings while the projected
     * figures are Double, so the String ones need parsing before any arithmetic.
     */
    private String actualCost;
    private String actualRevenue;
    private int completedCount;
    /**
     * A boxed Double that may be null; unboxing a null into a double throws NullPointerException,
     * unlike the int counts, which default to 0.
     */
    private Double completed_Progress;
    private int inProgressCount;
    private Double inProgress_Progress;
    private int openCount;
    private Double open_Progress;
    private String plannedCost;
    private String plannedRevenue;
    private Double projectedCost;
    private Double projectedRevenue;
    private String revenue;
    private int totalCount;

    public String getActualCost() {
        return actualCost;
    }

    public String getActualRevenue() {
        return actualRevenue;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public Double getCompleted_Progress() {
        return completed_Progress;
    }

    public int getInProgressCount() {
        return inProgressCount;
    }

    public Double getInProgress_Progress() {
        return inProgress_Progress;
    }

    public int getOpenCount() {
        return openCount;
    }

    public Double getOpen_Progress() {
        return open_Progress;
    }

    public String getPlannedCost() {
        return plannedCost;
    }

    public String getPlannedRevenue() {
        return plannedRevenue;
    }

    public Double getProjectedCost() {
        return projectedCost;
    }

    public Double getProjectedRevenue() {
        return projectedRevenue;
    }

    public String getRevenue() {
        return revenue;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
