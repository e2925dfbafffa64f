/*
 * One container entry for display: a containerId, name and arName, an extra settings string, and
 * enabled, loading, show-by-default and user-checked flags.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ContainersListShowlResultDAO implements Serializable {

    private String arName;
    /**
     * containerId is an Integer and may be null. Unboxing it into an int would throw a
     * NullPointerException.
     */
    private Integer containerId;
    private boolean isEnabled;
    /**
     * isLoading and isUserChecked are the only fields with setters, so they are the state callers
     * can change. isEnabled and isShowByDefault can only be read.
     */
    private boolean isLoading;
    private boolean isShowByDefault;
    private boolean isUserChecked;
    private String name;
    private String settingExtraInfo;

    public String getArName() {
        return arName;
    }

    public Integer getContainerId() {
        return containerId;
    }

    public String getName() {
        return name;
    }

    public String getSettingExtraInfo() {
        return settingExtraInfo;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isShowByDefault() {
        return isShowByDefault;
    }

    public boolean isUserChecked() {
        return isUserChecked;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setUserChecked(boolean isUserChecked) {
        this.isUserChecked = isUserChecked;
    }
}
