/*
 * A serializable definition record with ids, name, description, category, permission strings and
 * two independent flags, checked and selected. Through its definitions list it can hold further
 * records of the same type, so a set of these records can form a tree.
 */
package com.valrelia.models.add_application;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_DefinationsDAO  implements Serializable {
    private List<String> permissions;
    public List<String> getPermissions() { return permissions; }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }
    private String key;
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }

    /**
     * checked and selected are separate fields: setting one leaves the other unchanged, and both
     * start false.
     */
    private boolean checked;
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }

    private Integer id;
    private Integer categoryId;
    private Integer parentApplicationId;
    private String name;
    private String description;
    private String category;
    private String charSequence;
    /**
     * A list of this same type, so records can nest to any depth; code that walks it recursively
     * must handle a null list at each level.
     */
    private List<ESP_LIB_DefinationsDAO> definitions;
    private boolean selected;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getCategoryId() { return categoryId; }
    public void setCategoryId(Integer categoryId) { this.categoryId = categoryId; }
    public Integer getParentApplicationId() { return parentApplicationId; }
    public void setParentApplicationId(Integer parentApplicationId) { this.parentApplicationId = parentApplicationId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getCharSequence() { return charSequence; }
    public void setCharSequence(String charSequence) { this.charSequence = charSequence; }
    public List<ESP_LIB_DefinationsDAO> getDefinitions() { return definitions; }
    public void setDefinitions(List<ESP_LIB_DefinationsDAO> definitions) { this.definitions = definitions; }
    public boolean isSelected() { return selected; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    /**
     * Class-wide string equal to the class name without its prefix; it belongs to the class rather
     * than to any instance and differs from the keys in the other classes here.
     */
    public static String BUNDLE_KEY = "DefinationsDAO";
}
