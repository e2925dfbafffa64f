/*
 * Holds how many candidates a vacancy has in each of its lists: applied, suggested, potential,
 * closed and all. The counts are independent fields, and nothing here keeps allCandidatesCount in
 * step with the others.
 */
package models;

/**
 * The candidate counts of a vacancy per list.
 */
public class CandidateCounts {
    /**
     * The counts are plain ints, so a count that is never set reads as 0 rather than null.
     */
    private int appliedCandidatesCount;
    private int suggestedCandidatesCount;
    private int potentialCandidatesCount;
    private int allCandidatesCount;
    private int closedCandidatesCount;

    public int getAppliedCandidatesCount() {
        return appliedCandidatesCount;
    }

    public void setAppliedCandidatesCount(int appliedCandidatesCount) {
        this.appliedCandidatesCount = appliedCandidatesCount;
    }

    public int getSuggestedCandidatesCount() {
        return suggestedCandidatesCount;
    }

    public void setSuggestedCandidatesCount(int suggestedCandidatesCount) {
        this.suggestedCandidatesCount = suggestedCandidatesCount;
    }

    public int getPotentialCandidatesCount() {
        return potentialCandidatesCount;
    }

    public void setPotentialCandidatesCount(int potentialCandidatesCount) {
        this.potentialCandidatesCount = potentialCandidatesCount;
    }

    public int getAllCandidatesCount() {
        return allCandidatesCount;
    }

    public void setAllCandidatesCount(int allCandidatesCount) {
        this.allCandidatesCount = allCandidatesCount;
    }

    public int getClosedCandidatesCount() {
        return closedCandidatesCount;
    }

    public void setClosedCandidatesCount(int closedCandidatesCount) {
        this.closedCandidatesCount = closedCandidatesCount;
    }
}
