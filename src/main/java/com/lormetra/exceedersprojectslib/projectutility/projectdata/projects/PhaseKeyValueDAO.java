/*
 * Serializable tree node: a key, a value, a parent key and a nested list of child nodes of the
 * same type, plus enabled and selected flags. getNestedlist returns null until setNestedlist is
 * called, so any walk over the tree must treat a null list as no children.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

public class PhaseKeyValueDAO implements Serializable {

    /**
     * enabled and selected are never read or written here; setEnabled and setSelected store into
     * isEnabled and isSelected.
     */
    private boolean enabled;
    private boolean isEnabled;
    private boolean isSelected;
    private String key;
    private List<PhaseKeyValueDAO> nestedlist;
    private String parentKey;
    private boolean selected;
    private String value;

    public String getKey() {
        return key;
    }

    public List<PhaseKeyValueDAO> getNestedlist() {
        return nestedlist;
    }

    public String getParentKey() {
        return parentKey;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The list is stored as given, so later changes made through the caller's reference show up in
     * this node.
     */
    public void setNestedlist(List<PhaseKeyValueDAO> nestedlist) {
        this.nestedlist = nestedlist;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
