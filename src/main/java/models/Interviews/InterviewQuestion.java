/*
 * Holds one question row of the interview summary: the question, its answer, its rating and how
 * many people rated it.
 */
package models.Interviews;

/**
 * A question row of the interview summary.
 */
public class InterviewQuestion {
    private String title;
    private String answer;
    /**
     * The rating and the count are primitives, so a row that was never rated reads 0 and 0 rather
     * than null.
     */
    private float rating;
    private int ratedByCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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
