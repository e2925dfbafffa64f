/*
 * Holds one group of an interview set: its name, its type, the inteviewVacancySetId it belongs to,
 * and a SetGroupItem holding its rating, fact and question items. Callers reach the items through
 * getSetGroupItem, which can be null.
 */
package models.Interviews;

/**
 * A group of an interview set with its rating, fact and question items.
 */
public class Group {
    private String group;
    private String groupType;
    private Integer inteviewVacancySetId;
    private SetGroupItem setGroupItem;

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

    public SetGroupItem getSetGroupItem() {
        return setGroupItem;
    }

    public void setSetGroupItem(SetGroupItem setGroupItem) {
        this.setGroupItem = setGroupItem;
    }

    /**
     * SetGroupItem has getters only, so its three lists cannot be filled through its own methods.
     * Any of them may be null.
     */
    public static class SetGroupItem {
        private java.util.ArrayList<RatingItem> ratingItems;
        private java.util.ArrayList<FactItem> factItems;
        private java.util.ArrayList<QuestionItem> questionItems;

        public java.util.ArrayList<RatingItem> getRatingItems() {
            return ratingItems;
        }

        public java.util.ArrayList<FactItem> getFactItems() {
            return factItems;
        }

        public java.util.ArrayList<QuestionItem> getQuestionItems() {
            return questionItems;
        }
    }
}
