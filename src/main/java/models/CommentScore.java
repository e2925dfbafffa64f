package models;

/**
 * The average score of a candidate's comments.
 */
public class CommentScore {
    private float score;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
