/*
 * Read-only, serializable set of sprint counters plus a list of SrpinttListStatesDAO entries. The
 * closed, past-due and upcoming counts each come paired with a signature count, next to a total
 * and current-sprint deliverable figures. Every field has a getter and none has a setter, so
 * nothing in the class assigns them. A fresh instance therefore returns zeros for the ints and
 * null for the strings and the list.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;
import java.util.List;

public class SprintStatesDAO implements Serializable {

    private int closedCount;
    private int closedSignatureCount;
    /**
     * Held as a String while the matching total below is an int, so comparing completed with total
     * first needs this value parsed.
     */
    private String currentSprintDeliverableCompleted;
    private int currentSprintDeliverableTotal;
    private int pastDueCount;
    private int pastDueSignatureCount;
    private List<SrpinttListStatesDAO> sprintListing;
    /**
     * Kept as a String exactly as received. No numeric range or format is enforced here.
     */
    private String sprintTimePercentage;
    private int totalSprints;
    private int upComingCount;
    private int upComingSignatureCount;

    public int getClosedCount() {
        return closedCount;
    }

    public int getClosedSignatureCount() {
        return closedSignatureCount;
    }

    public String getCurrentSprintDeliverableCompleted() {
        return currentSprintDeliverableCompleted;
    }

    public int getCurrentSprintDeliverableTotal() {
        return currentSprintDeliverableTotal;
    }

    public int getPastDueCount() {
        return pastDueCount;
    }

    public int getPastDueSignatureCount() {
        return pastDueSignatureCount;
    }

    public List<SrpinttListStatesDAO> getSprintListing() {
        return sprintListing;
    }

    public String getSprintTimePercentage() {
        return sprintTimePercentage;
    }

    public int getTotalSprints() {
        return totalSprints;
    }

    public int getUpComingCount() {
        return upComingCount;
    }

    public int getUpComingSignatureCount() {
        return upComingSignatureCount;
    }
}
