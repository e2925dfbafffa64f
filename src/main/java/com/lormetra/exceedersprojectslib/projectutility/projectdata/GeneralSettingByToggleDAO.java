/*
 * Write-only request that names a setting by module, module id, organization and key, together
 * with a value. There are no getters, so its contents are read only when it is serialized.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class GeneralSettingByToggleDAO implements Serializable {

    private String module;
    private int moduleId;
    private int organizationId;
    private String settingKey;
    private String settingValue;

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }
}
