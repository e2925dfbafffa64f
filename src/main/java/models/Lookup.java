/*
 * Holds one entry of a lookup list: a display name and an int value, with optional extra fields
 * (vacancy id, group id, stage and applied-on text) that only some lists fill in.
 */
package models;

/**
 * A name and a value from a lookup list (interview types, stages, job applications, ...).
 */
public class Lookup {
    private String name;
    private int value;
    /**
     * vacancyId is boxed and can be null, while groupId is a primitive that reads 0 when unset.
     */
    private Integer vacancyId;
    private int groupId;
    private String stage;
    private String appliedOn;

    public Lookup() {
    }

    /**
     * Sets only the name and value. vacancyId, stage and appliedOn stay null and groupId stays 0,
     * so this constructor suits lists that need nothing more.
     */
    public Lookup(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public Integer getVacancyId() {
        return vacancyId;
    }

    public void setVacancyId(Integer vacancyId) {
        this.vacancyId = vacancyId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getAppliedOn() {
        return appliedOn;
    }

    public void setAppliedOn(String appliedOn) {
        this.appliedOn = appliedOn;
    }
}
