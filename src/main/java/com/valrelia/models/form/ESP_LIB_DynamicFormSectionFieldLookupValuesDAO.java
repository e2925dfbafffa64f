/*
 * Describes one option of a lookup field: its id, the id of its owning custom field, its sort
 * order, label, color and whether it is selected. Fields are only stored and returned.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_DynamicFormSectionFieldLookupValuesDAO  implements Serializable {

    private String color;
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }

    private Integer id;
    private Integer customFieldId;
    /**
     * The sort position is an Integer, so it stays null when unset instead of defaulting to zero.
     */
    private Integer order;
    private String label;
    private boolean selected;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getCustomFieldId() { return customFieldId; }
    public void setCustomFieldId(Integer customFieldId) { this.customFieldId = customFieldId; }
    public Integer getOrder() { return order; }
    public void setOrder(Integer order) { this.order = order; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    /**
     * isSelected and getSelected read the same field, so callers using either accessor style see
     * one value.
     */
    public boolean isSelected() { return selected; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
