/*
 * Holds a sprint summary response. It contains last-signature details, the current sprint's title,
 * status and deliverable figures, counts of sprints by category and by signature state, a
 * satisfaction value, and a list of SrpinttListStatesDAO entries for individual sprints. Each
 * accessor reads or writes one field directly, so the class computes nothing and every count comes
 * from the producer. Unset fields keep the defaults of null, 0 or 0.0.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class SrpinttStatesDAO extends ResponseDAO {
    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "SrpinttStatesDAO";

    private String lastSignedDate;
    private String lastSignedBy;
    private String currentSprintTitle;
    private String currentSprintStatus;
    private int plannedCount;
    private int actualCount;
    /**
     * Stored separately from the category counts and from sprintListing. Nothing here makes it
     * equal pastDueCount plus closedCount plus upComingCount, or the list's size, so the producer
     * must keep them consistent if readers depend on that.
     */
    private int totalSprints;
    private int pastDueCount;
    private int closedCount;
    private int upComingCount;
    /**
     * An int, so any fractional percentage has already been rounded or cut off before it is set.
     */
    private int sprintTimePercentage;
    /**
     * The three signature counts are set independently of the three sprint category counts, and no
     * total is derived from them.
     */
    private int upComingSignatureCount;
    private int pastDueSignatureCount;
    private int closedSignatureCount;

    /**
     * A double here, unlike the int customerSatisfaction kept on each list entry.
     */
    private double satisfaction;

    private int currentSprintDeliverableCompleted;
    private int currentSprintDeliverableTotal;
    /**
     * An int here, while each SrpinttListStatesDAO entry keeps a field of the same name as a long.
     * Copying an entry's value into this field needs a narrowing cast, and for example 3000000000
     * would become -1294967296.
     */
    private int currentSprintPlanned;

    /**
     * Null until setSprintListing is called. The given list reference is kept as is, so changes
     * made to it after setting show through getSprintListing.
     */
    private List<SrpinttListStatesDAO> sprintListing;


    public int getSprintTimePercentage() {
        return sprintTimePercentage;
    }

    public void setSprintTimePercentage(int sprintTimePercentage) {
        this.sprintTimePercentage = sprintTimePercentage;
    }

    public int getClosedSignatureCount() {
        return closedSignatureCount;
    }

    public void setClosedSignatureCount(int closedSignatureCount) {
        this.closedSignatureCount = closedSignatureCount;
    }

    public int getPastDueSignatureCount() {
        return pastDueSignatureCount;
    }

    public void setPastDueSignatureCount(int pastDueSignatureCount) {
        this.pastDueSignatureCount = pastDueSignatureCount;
    }

    public int getUpComingSignatureCount() {
        return upComingSignatureCount;
    }

    public void setUpComingSignatureCount(int upComingSignatureCount) {
        this.upComingSignatureCount = upComingSignatureCount;
    }

    public List<SrpinttListStatesDAO> getSprintListing() {
        return sprintListing;
    }

    public void setSprintListing(List<SrpinttListStatesDAO> sprintListing) {
        this.sprintListing = sprintListing;
    }

    public int getTotalSprints() {
        return totalSprints;
    }

    public void setTotalSprints(int totalSprints) {
        this.totalSprints = totalSprints;
    }

    public int getActualCount() {
        return actualCount;
    }

    public void setActualCount(int actualCount) {
        this.actualCount = actualCount;
    }

    public String getLastSignedDate() {
        return lastSignedDate;
    }

    public void setLastSignedDate(String lastSignedDate) {
        this.lastSignedDate = lastSignedDate;
    }

    public String getLastSignedBy() {
        return lastSignedBy;
    }

    public void setLastSignedBy(String lastSignedBy) {
        this.lastSignedBy = lastSignedBy;
    }

    public double getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(double satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getPlannedCount() {
        return plannedCount;
    }

    public void setPlannedCount(int plannedCount) {
        this.plannedCount = plannedCount;
    }

    public String getCurrentSprintTitle() {
        return currentSprintTitle;
    }

    public void setCurrentSprintTitle(String currentSprintTitle) {
        // Kept apart from the entries in sprintListing, so this title and any entry's
        // currentSprintTitle can differ unless the producer sets them the same.
        this.currentSprintTitle = currentSprintTitle;
    }

    public String getCurrentSprintStatus() {
        return currentSprintStatus;
    }

    public void setCurrentSprintStatus(String currentSprintStatus) {
        this.currentSprintStatus = currentSprintStatus;
    }

    public int getCurrentSprintDeliverableCompleted() {
        return currentSprintDeliverableCompleted;
    }

    public void setCurrentSprintDeliverableCompleted(int currentSprintDeliverableCompleted) {
        this.currentSprintDeliverableCompleted = currentSprintDeliverableCompleted;
    }

    public int getCurrentSprintDeliverableTotal() {
        return currentSprintDeliverableTotal;
    }

    public void setCurrentSprintDeliverableTotal(int currentSprintDeliverableTotal) {
        this.currentSprintDeliverableTotal = currentSprintDeliverableTotal;
    }

    public int getCurrentSprintPlanned() {
        return currentSprintPlanned;
    }

    public void setCurrentSprintPlanned(int currentSprintPlanned) {
        this.currentSprintPlanned = currentSprintPlanned;
    }

    public int getPastDueCount() {
        return pastDueCount;
    }

    public void setPastDueCount(int pastDueCount) {
        this.pastDueCount = pastDueCount;
    }

    public int getClosedCount() {
        return closedCount;
    }

    public void setClosedCount(int closedCount) {
        this.closedCount = closedCount;
    }

    public int getUpComingCount() {
        return upComingCount;
    }

    public void setUpComingCount(int upComingCount) {
        this.upComingCount = upComingCount;
    }
}
