/*
 * Holds one page of interviews together with the total count and the number of pages, so a caller
 * can tell whether more pages remain.
 */
package models;

import java.util.ArrayList;

/**
 * A page of interviews.
 */
public class InterviewsResponse {
    private ArrayList<Interview> interviews;
    /**
     * Both counts are ints, so if they are never set they read 0, which a caller paging on
     * maxPages would take as having no pages.
     */
    private int totalCount;
    private int maxPages;

    public ArrayList<Interview> getInterviews() {
        return interviews;
    }

    public void setInterviews(ArrayList<Interview> interviews) {
        this.interviews = interviews;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getMaxPages() {
        return maxPages;
    }

    public void setMaxPages(int maxPages) {
        this.maxPages = maxPages;
    }
}
