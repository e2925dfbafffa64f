/*
 * A serializable category with an Integer id, a name, a selected flag and the list of definition
 * records that belong to it.
 */
package com.valrelia.models.add_application;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_CategoriesDAO  implements Serializable {
    private Integer id;
    private String name;
    private boolean selected;
    private List<ESP_LIB_DefinationsDAO> definitions;

    public List<ESP_LIB_DefinationsDAO> getDefinitions() { return definitions; }
    public void setDefinitions(List<ESP_LIB_DefinationsDAO> definitions) { this.definitions = definitions; }

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * isSelected and getSelected both read the same field, so either accessor sees the same state;
     * selected starts false until set.
     */
    public boolean isSelected() { return selected; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
