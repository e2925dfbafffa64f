package models.VacanciesModels;

/**
 * A skill row of the vacancy skills list: its name, whether it is ticked, whether the user just
 * typed it in (newAdded) and whether that entry was confirmed (approved).
 */
public class VacancySkill {
    private String name;
    private boolean checked;
    private boolean newAdded;
    private boolean approved;

    public VacancySkill() {
    }

    public VacancySkill(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isNewAdded() {
        return newAdded;
    }

    public void setNewAdded(boolean newAdded) {
        this.newAdded = newAdded;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }
}
