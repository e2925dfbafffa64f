/*
 * Holds four bug counts read through getters. There are no setters, so each count is 0 until it is
 * filled from outside. ResponseBugsStatsDAO wraps one instance as its result.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import java.io.Serializable;

public class BugsStatsDAO implements Serializable {

    private int deliverableBugsCount;
    private int openBugsCount;
    private int projectBugsCount;
    private int requirementBugsCount;

    public int getDeliverableBugsCount() {
        return deliverableBugsCount;
    }

    public int getOpenBugsCount() {
        return openBugsCount;
    }

    public int getProjectBugsCount() {
        return projectBugsCount;
    }

    public int getRequirementBugsCount() {
        return requirementBugsCount;
    }
}
