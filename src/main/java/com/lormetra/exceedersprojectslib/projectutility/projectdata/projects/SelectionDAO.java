/*
 * Serializable selectable item with an id, name, nameAr, description, count, section type, return
 * code and a selected flag, each with a getter and setter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class SelectionDAO implements Serializable {

    /**
     * BUNDLE_KEY equals the class's simple name and, being static, is shared by all instances.
     */
    public static String BUNDLE_KEY = "SelectionDAO";
    private int count;
    private String description;
    /**
     * id is an Integer, so it can be null, and unboxing a null id into an int throws
     * NullPointerException.
     */
    private Integer id;
    private boolean isSelected;
    private String name;
    private String nameAr;
    private int returncode;
    private String sectionType;
    /**
     * selected is never read or written here; setSelected and isSelected both use isSelected, so
     * this field stays false.
     */
    private boolean selected;

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameAr() {
        return nameAr;
    }

    public int getReturncode() {
        return returncode;
    }

    public String getSectionType() {
        return sectionType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
