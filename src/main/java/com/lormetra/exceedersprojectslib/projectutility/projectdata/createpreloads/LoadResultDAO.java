/*
 * One selectable option from a preload list: an id, name and arName, a percentage string, a sort
 * index, an action code, and flags for active state, permissions, selection, platform and input
 * errors. Each flag has one setter and one is-getter that share the same is-prefixed field.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads;

import java.io.Serializable;

public class LoadResultDAO implements Serializable {

    /**
     * action is a bare int code. It is stored without any range check.
     */
    private int action;
    private boolean active;
    private String arName;
    private boolean canDelete;
    private boolean canEdit;
    private int id;
    private boolean isActive;
    private boolean isCanDelete;
    private boolean isCanEdit;
    private boolean isInputError;
    private boolean isPercentaageError;
    private boolean isPlatform;
    private boolean isSelected;
    private String name;
    private String percentage;
    private boolean selected;
    private int sortIndex;

    public int getAction() {
        return action;
    }

    public String getArName() {
        return arName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The percentage is kept as a String, so this class does no numeric check. isPercentaageError
     * is a separate flag with its own setter.
     */
    public String getPercentage() {
        return percentage;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    /**
     * Reads isActive, the field that setActive writes. The same pairing holds for canDelete,
     * canEdit and selected.
     */
    public boolean isActive() {
        return isActive;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public boolean isCanEdit() {
        return isCanEdit;
    }

    public boolean isInputError() {
        return isInputError;
    }

    public boolean isPercentaageError() {
        return isPercentaageError;
    }

    public boolean isPlatform() {
        return isPlatform;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Stores into isActive, so isActive() returns exactly the value passed here.
     */
    public void setActive(boolean active) {
        this.isActive = active;
    }

    public void setCanDelete(boolean canDelete) {
        this.isCanDelete = canDelete;
    }

    public void setCanEdit(boolean canEdit) {
        this.isCanEdit = canEdit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInputError(boolean isInputError) {
        this.isInputError = isInputError;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentaageError(boolean isPercentaageError) {
        this.isPercentaageError = isPercentaageError;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setPlatform(boolean isPlatform) {
        this.isPlatform = isPlatform;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * sortIndex is only stored. This class does no ordering of its own.
     */
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
