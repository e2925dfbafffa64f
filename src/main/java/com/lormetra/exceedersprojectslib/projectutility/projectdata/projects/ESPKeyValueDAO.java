/*
 * Serializable string key and value pair with plain setters and getters; both fields are null
 * until set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ESPKeyValueDAO implements Serializable {

    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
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
