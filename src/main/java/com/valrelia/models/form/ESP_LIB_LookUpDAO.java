/*
 * A selectable lookup option with a numeric id, a name, a display label, a stored value and a
 * selection flag. It is serializable, so lists of options can be put into bundles or intent
 * extras.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_LookUpDAO  implements Serializable {
    private Integer id;
    private String name;
    private String label;
    private String value;
    private boolean selected;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    /**
     * Both isSelected and getSelected read the same flag, which starts false until set.
     */
    public boolean isSelected() { return selected; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
