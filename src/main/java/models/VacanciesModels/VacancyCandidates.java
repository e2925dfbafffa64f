/*
 * Holds one page of a vacancy's candidates with maxPages and totalCount beside it. The setters
 * store values as given, and the getter returns the same list object, which stays null until set.
 */
package models.VacanciesModels;

import java.util.ArrayList;

/**
 * A page of a vacancy's candidates, with the count of all of them.
 */
public class VacancyCandidates {
    private ArrayList<VacancyCandidate> candidates;
    private int maxPages;
    private int totalCount;

    public ArrayList<VacancyCandidate> getCandidates() {
        return candidates;
    }

    public void setCandidates(ArrayList<VacancyCandidate> candidates) {
        this.candidates = candidates;
    }

    public int getMaxPages() {
        return maxPages;
    }

    public void setMaxPages(int maxPages) {
        this.maxPages = maxPages;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
