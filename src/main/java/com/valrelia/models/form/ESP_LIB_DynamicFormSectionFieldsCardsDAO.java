/*
 * Groups the fields of one form section into a card: the section's id and name, its field list and
 * its display flags. The list passed to the setter or to the one-argument constructor is stored as
 * given, not copied. Later changes the caller makes to that list therefore show through here. The
 * flags are independent primitive booleans that start false.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_DynamicFormSectionFieldsCardsDAO  implements Serializable {

    /**
     * Kept as text, not a number; nothing here parses or checks it.
     */
    private String removeIndex;
    public String getRemoveIndex() { return removeIndex; }
    public void setRemoveIndex(String removeIndex) { this.removeIndex = removeIndex; }

    private Integer sectionId;
    private String sectionName;
    private List<ESP_LIB_DynamicFormSectionFieldDAO> fields;
    /**
     * Each boolean flag below has both an is- and a get- accessor that read the same field.
     */
    private boolean multipule;
    private boolean comingFromProfile;
    private boolean viewOnly;
    private boolean titleHidden;

    public Integer getSectionId() { return sectionId; }
    public void setSectionId(Integer sectionId) { this.sectionId = sectionId; }
    public String getSectionName() { return sectionName; }
    public void setSectionName(String sectionName) { this.sectionName = sectionName; }
    public List<ESP_LIB_DynamicFormSectionFieldDAO> getFields() { return fields; }
    public void setFields(List<ESP_LIB_DynamicFormSectionFieldDAO> fields) { this.fields = fields; }
    public boolean isMultipule() { return multipule; }
    public boolean getMultipule() { return multipule; }
    public void setMultipule(boolean multipule) { this.multipule = multipule; }
    public boolean isComingFromProfile() { return comingFromProfile; }
    public boolean getComingFromProfile() { return comingFromProfile; }
    public void setComingFromProfile(boolean comingFromProfile) { this.comingFromProfile = comingFromProfile; }
    public boolean isViewOnly() { return viewOnly; }
    public boolean getViewOnly() { return viewOnly; }
    public void setViewOnly(boolean viewOnly) { this.viewOnly = viewOnly; }
    public boolean isTitleHidden() { return titleHidden; }
    public boolean getTitleHidden() { return titleHidden; }
    public void setTitleHidden(boolean titleHidden) { this.titleHidden = titleHidden; }
    /**
     * The no-argument constructor leaves every reference null and every flag false.
     */
    public ESP_LIB_DynamicFormSectionFieldsCardsDAO() {}
    public ESP_LIB_DynamicFormSectionFieldsCardsDAO(List<ESP_LIB_DynamicFormSectionFieldDAO> fields) { this.fields = fields; }
    /**
     * A class-level string, the same for all instances; its value is the class name without the
     * ESP_LIB_ prefix.
     */
    public static String BUNDLE_KEY = "DynamicFormSectionFieldsCardsDAO";
}
