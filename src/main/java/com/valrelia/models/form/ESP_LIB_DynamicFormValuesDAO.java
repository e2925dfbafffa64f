/*
 * Carries one stored value of a form field together with its position: the section id, the
 * section's custom field id, the section and item indexes, and an Integer type code. The raw value
 * and the selected lookup's display text are kept as separate strings. File data hangs off a
 * nested details object. Visibility is the only member that does not start at its default value.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_DynamicFormValuesDAO  implements Serializable {

    /**
     * These display options and the lookup filter are plain values and have no effect on the other
     * fields.
     */
    private boolean showEmployeeName;
    public boolean isShowEmployeeName() { return showEmployeeName; }
    public void setShowEmployeeName(boolean showEmployeeName) { this.showEmployeeName = showEmployeeName; }
    private String employeeName;
    public String getEmployeeName() { return employeeName; }
    public void setEmployeeName(String employeeName) { this.employeeName = employeeName; }
    private String filterLookup;
    public String getFilterLookup() { return filterLookup; }
    public void setFilterLookup(String filterLookup) { this.filterLookup = filterLookup; }

    private Integer id;
    private Integer sectionId;
    private Integer sectionCustomFieldId;
    private Integer sectionIndex;
    /**
     * sectionIndex and index are separate Integers, and both may be null until set.
     */
    private Integer index;
    /**
     * The type is kept as a bare Integer; nothing here maps it to a kind of field.
     */
    private Integer type;
    private String value;
    private String selectedLookupText;
    /**
     * Null unless a caller sets it. The getter returns the same object that was set, not a copy.
     */
    private ESP_LIB_DynamicFormValuesDetailsDAO details;
    /**
     * Starts true, unlike the other booleans, so a new value counts as visible until
     * setVisible(false) is called. isVisible and getVisible read this one field.
     */
    private boolean visible = true;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getSectionId() { return sectionId; }
    public void setSectionId(Integer sectionId) { this.sectionId = sectionId; }
    public Integer getSectionCustomFieldId() { return sectionCustomFieldId; }
    public void setSectionCustomFieldId(Integer sectionCustomFieldId) { this.sectionCustomFieldId = sectionCustomFieldId; }
    public Integer getSectionIndex() { return sectionIndex; }
    public void setSectionIndex(Integer sectionIndex) { this.sectionIndex = sectionIndex; }
    public Integer getIndex() { return index; }
    public void setIndex(Integer index) { this.index = index; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getSelectedLookupText() { return selectedLookupText; }
    public void setSelectedLookupText(String selectedLookupText) { this.selectedLookupText = selectedLookupText; }
    public ESP_LIB_DynamicFormValuesDetailsDAO getDetails() { return details; }
    public void setDetails(ESP_LIB_DynamicFormValuesDetailsDAO details) { this.details = details; }
    public boolean isVisible() { return visible; }
    public boolean getVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
