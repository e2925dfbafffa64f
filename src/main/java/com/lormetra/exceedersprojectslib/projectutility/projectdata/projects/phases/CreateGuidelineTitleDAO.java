/*
 * Describes one guideline title by id, position, name and subname, with flags for active, may
 * edit, may delete and input error. Every value goes in through a setter. Only the name, the
 * subname and the error flag can be read back, so a caller can check them after filling the
 * object.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class CreateGuidelineTitleDAO implements Serializable {

    private boolean active;
    private boolean canDelete;
    private boolean canEdit;
    private int id;
    private boolean isInputError;
    private String name;
    private int position;
    private String subname;

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;
    }

    public boolean isInputError() {
        return isInputError;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the same flag that isInputError() reads, so the value stored here is what that getter
     * later returns.
     */
    public void setInputError(boolean isInputError) {
        this.isInputError = isInputError;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }
}
