/*
 * Pairs a set type with the interview set groups of that type for one candidate.
 */
package models;

import java.util.ArrayList;

/**
 * The interview sets of a candidate grouped by set type.
 */
public class CandidateSetGroup {
    private String setType;
    /**
     * This list stays null until it is set, so callers should expect null as well as empty.
     */
    private ArrayList<SetGroup> candidateSetGroups;

    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    public ArrayList<SetGroup> getCandidateSetGroups() {
        return candidateSetGroups;
    }

    public void setCandidateSetGroups(ArrayList<SetGroup> candidateSetGroups) {
        this.candidateSetGroups = candidateSetGroups;
    }
}
