/*
 * A tag with a numeric id, a name, a colour kept as a string, and a selection flag. It is
 * serializable, so it can be stored in bundles or intent extras.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_TagDetailsDAO  implements Serializable {
    private Integer id;
    private String name;
    private String color;
    private boolean selected;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    /**
     * isSelected and getSelected return the same field, so either accessor style reads it.
     */
    public boolean isSelected() { return selected; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
