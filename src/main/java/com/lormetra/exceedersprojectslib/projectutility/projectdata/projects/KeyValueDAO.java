/*
 * Serializable record with an id, name, key, value and two flags; key, value and both flags have
 * setters, while id and name only have getters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class KeyValueDAO implements Serializable {

    /**
     * id and name have no setters here, so they stay 0 and null unless filled by something other
     * than these methods.
     */
    private int id;
    private boolean isActive;
    /**
     * isUserChecked, like isActive, is false until its setter is called.
     */
    private boolean isUserChecked;
    private String key;
    private String name;
    private String value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isUserChecked() {
        return isUserChecked;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUserChecked(boolean isUserChecked) {
        this.isUserChecked = isUserChecked;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
