/*
 * Serializable pair of a setting value and extra info string; it has only getters, so neither
 * field can be set through this class's own methods.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class EspSettingsDAO implements Serializable {

    private String settingExtraInfo;
    private String settingValue;

    public String getSettingExtraInfo() {
        return settingExtraInfo;
    }

    public String getSettingValue() {
        return settingValue;
    }
}
