/*
 * Holds an interview set attached to an interview: its id, its set type and its list of groups.
 * Each group in turn carries the rating, fact and question items.
 */
package models.Interviews;

import java.util.ArrayList;

/**
 * An interview set attached to an interview: its type and its groups.
 */
public class InterviewSet {
    private int id;
    private String setType;
    /**
     * The groups list is null until it is set.
     */
    private ArrayList<Group> setGroups;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    public ArrayList<Group> getSetGroups() {
        return setGroups;
    }

    public void setSetGroups(ArrayList<Group> setGroups) {
        this.setGroups = setGroups;
    }
}
