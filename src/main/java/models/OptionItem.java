package models;

import java.util.ArrayList;

/**
 * One option of an option dialog: id, text, and the icons for the unchecked and checked states.
 */
public class OptionItem {
    private int id;
    private String item;
    private int icon;
    private int checkedIcon;
    private boolean checked;

    public OptionItem() {
    }

    public OptionItem(int id, String item) {
        this.id = id;
        this.item = item;
    }

    public OptionItem(int id, String item, int icon, int checkedIcon) {
        this.id = id;
        this.item = item;
        this.icon = icon;
        this.checkedIcon = checkedIcon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getCheckedIcon() {
        return checkedIcon;
    }

    public void setCheckedIcon(int checkedIcon) {
        this.checkedIcon = checkedIcon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Sets this item, at the given position of items, and when it is checked unchecks every other
     * item there, so one option stays chosen.
     */
    public void setChecked(boolean checked, int position, ArrayList<OptionItem> items) {
        if (checked) {
            for (int i = 0; i < items.size(); i++) {
                if (i != position) items.get(i).checked = false;
            }
        }
        this.checked = checked;
    }
}
