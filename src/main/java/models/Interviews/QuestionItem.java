/*
 * Holds one question item of an interview set: its title, the answer given, its rating, and the
 * ids tying it to a vacancy set and an interview vacancy set.
 */
package models.Interviews;

/**
 * A question item of an interview set: an answer and its rating.
 */
public class QuestionItem {
    private int id;
    private String title;
    private String answer;
    /**
     * The rating is a primitive float, so an unrated question reads 0 and cannot be told apart
     * from a rating of zero.
     */
    private float rating;
    /**
     * vacancySetId defaults to 0, while the boxed inteviewVacancySetId can be null when no
     * interview set was linked.
     */
    private int vacancySetId;
    private Integer inteviewVacancySetId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getVacancySetId() {
        return vacancySetId;
    }

    public void setVacancySetId(int vacancySetId) {
        this.vacancySetId = vacancySetId;
    }

    public Integer getInteviewVacancySetId() {
        return inteviewVacancySetId;
    }

    public void setInteviewVacancySetId(Integer inteviewVacancySetId) {
        this.inteviewVacancySetId = inteviewVacancySetId;
    }
}
