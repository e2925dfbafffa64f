/*
 * Holds one rating row of the interview summary: the title, the rating value and how many people
 * rated it.
 */
package models.Interviews;

/**
 * A rating row of the interview summary.
 */
public class InterviewRate {
    private String rateTitle;
    /**
     * As primitives, an unset rating and count both read 0.
     */
    private float rating;
    private int ratedByCount;

    public String getRateTitle() {
        return rateTitle;
    }

    public void setRateTitle(String rateTitle) {
        this.rateTitle = rateTitle;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getRatedByCount() {
        return ratedByCount;
    }

    public void setRatedByCount(int ratedByCount) {
        this.ratedByCount = ratedByCount;
    }
}
