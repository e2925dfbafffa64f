/*
 * Mutable setting tied to a project id, with a getter and setter for each field. settingValue is a
 * String whatever the setting holds, so callers convert it themselves.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

/**
 * One setting of a project, read by api/Project/GetProjectSettings and sent back to
 * api/Project/UpdateProjectSettings when it changes.
 */
public class ProjectSettingDAO implements Serializable {
    /**
     * BUNDLE_KEY equals the class's simple name and, being static, is shared by all instances.
     */
    public static String BUNDLE_KEY = "ProjectSettingDAO";

    private int projectId;
    private String settingKey;
    private String settingValue;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getSettingKey() {
        return settingKey;
    }

    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }
}
