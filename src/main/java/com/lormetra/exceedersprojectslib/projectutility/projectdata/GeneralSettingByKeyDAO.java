/*
 * Full record of one general setting: key, type and value, the module and organization it belongs
 * to, and who created it and when. Only settingValue has a getter, while every field has a setter,
 * so the object can be built by hand and then serialized.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class GeneralSettingByKeyDAO implements Serializable {

    /**
     * The creator is kept both as a name and as a numeric id, and the two are set on their own;
     * nothing here keeps them consistent.
     */
    private String createdBy;
    private int createdById;
    private String createdOnDate;
    private String description;
    private String lastModifiedDate;
    private String module;
    private int moduleId;
    private String note;
    private int organizationId;
    private String settingKey;
    private String settingType;
    /**
     * The value is always kept as a string; this class does no parsing by settingType.
     */
    private String settingValue;

    public String getSettingValue() {
        return settingValue;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }
}
