/*
 * Write-only lookup key for a general setting: a module name, a module id and a setting key. These
 * are the same three fields GeneralSettingByKeyDAO carries among its own.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class PostGeneralSettingByKeyDAO implements Serializable {

    private String module;
    private int moduleId;
    private String settingKey;

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }
}
