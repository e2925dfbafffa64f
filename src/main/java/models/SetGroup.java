/*
 * Plain holder for one group of a candidate's interview set. Each field is set and read as is
 * through its getters and setters, with no checks, so any of them may be null.
 */
package models;

import java.util.ArrayList;

/**
 * One group of a candidate's interview set: its title, type and items.
 */
public class SetGroup {
    /**
     * Boxed Integer, so an unset id stays null rather than 0.
     */
    private Integer id;
    private String group;
    private String groupType;
    private Integer inteviewVacancySetId;
    /**
     * Null until set. The getter hands out this same list, so changes made through it show in the
     * group.
     */
    private ArrayList<CandidateSetItem> candidateSetItems;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public Integer getInteviewVacancySetId() {
        return inteviewVacancySetId;
    }

    public void setInteviewVacancySetId(Integer inteviewVacancySetId) {
        this.inteviewVacancySetId = inteviewVacancySetId;
    }

    public ArrayList<CandidateSetItem> getCandidateSetItems() {
        return candidateSetItems;
    }

    public void setCandidateSetItems(ArrayList<CandidateSetItem> candidateSetItems) {
        this.candidateSetItems = candidateSetItems;
    }
}
