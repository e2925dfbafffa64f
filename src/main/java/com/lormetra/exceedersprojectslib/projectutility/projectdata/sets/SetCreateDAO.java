/*
 * Carries the data for creating a set: creator name and id, creation date text, module name and
 * id, set id, title and description. Callers fill it through setters. Only the title and
 * description can be read back through getters; the other fields are read only by reflection, such
 * as a serializer.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sets;

import java.io.Serializable;

public class SetCreateDAO implements Serializable {

    private String createdBy;
    private int createdById;
    /**
     * Kept as a String, so no date format is checked; whatever text the caller passes is stored as
     * is.
     */
    private String createdOnDate;
    private String module;
    private int moduleId;
    private String setDescription;
    /**
     * Stays 0 until setSetId is called, since an int cannot be null.
     */
    private int setId;
    private String setTitle;

    public String getSetDescription() {
        return setDescription;
    }

    public String getSetTitle() {
        return setTitle;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.createdOnDate = createdOnDate;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setSetDescription(String setDescription) {
        this.setDescription = setDescription;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public void setSetTitle(String setTitle) {
        this.setTitle = setTitle;
    }
}
