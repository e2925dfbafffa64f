/*
 * Pairs a section field id with its value as a string. Both are reference types and stay null
 * until set.
 */
package com.valrelia.models.profile;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_RealTimeValuesDAO  implements Serializable {
    private Integer sectionFieldId;
    private String value;

    public Integer getSectionFieldId() { return sectionFieldId; }
    public void setSectionFieldId(Integer sectionFieldId) { this.sectionFieldId = sectionFieldId; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
