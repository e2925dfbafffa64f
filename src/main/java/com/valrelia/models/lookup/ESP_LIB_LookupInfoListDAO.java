/*
 * A summary row for one lookup in a list: its id, its name, an integer icon and three display
 * flags, all plain fields set and read through accessors.
 */
package com.valrelia.models.lookup;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_LookupInfoListDAO  implements Serializable {
    private Integer id;
    private String name;
    /**
     * Boxed, so an icon that was never set reads as null rather than 0.
     */
    private Integer icon;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * These are declared mid-class but are ordinary fields, and all three start false until set.
     */
    private boolean showToApplicant;
    private boolean variable;
    private boolean visible;

    public boolean isShowToApplicant() { return showToApplicant; }
    public void setShowToApplicant(boolean showToApplicant) { this.showToApplicant = showToApplicant; }
    public boolean isVariable() { return variable; }
    public void setVariable(boolean variable) { this.variable = variable; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public Integer getIcon() { return icon; }
    public void setIcon(Integer icon) { this.icon = icon; }
}
