/*
 * Holds one rating item of an interview set: its title, its rating, and the ids of the vacancy set
 * and interview vacancy set it belongs to.
 */
package models.Interviews;

/**
 * A rating item of an interview set.
 */
public class RatingItem {
    private int id;
    private String title;
    /**
     * The rating is a primitive float, so an unset rating reads 0.
     */
    private float rating;
    private int vacancySetId;
    /**
     * Only this id is boxed, so it alone can be null, while vacancySetId falls back to 0.
     */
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
