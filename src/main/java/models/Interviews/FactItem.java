/*
 * Holds one fact item of an interview set: a whole-number value, a condition and a threshold, and
 * the ids of the set it belongs to. Nothing here applies the condition. The fields are only stored
 * and read back.
 */
package models.Interviews;

/**
 * A fact item of an interview set: a value checked against a threshold.
 */
public class FactItem {
    private int id;
    private String name;
    private String title;
    /**
     * The value is an int, while the threshold is a nullable Double, so a comparison between them
     * has to handle a null threshold and the widening to double.
     */
    private int value;
    private String condition;
    private Double thresholdValue;
    /**
     * vacancySetId is a primitive that defaults to 0, while inteviewVacancySetId is boxed and can
     * be null.
     */
    private int vacancySetId;
    private Integer inteviewVacancySetId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public Double getThresholdValue() {
        return thresholdValue;
    }

    public void setThresholdValue(Double thresholdValue) {
        this.thresholdValue = thresholdValue;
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
