/*
 * A serializable form section holding its id, type, order and default name, its field list and a
 * separate list of card groups. It also holds a link to stage criteria and a set of display flags.
 * No method here computes anything; every accessor reads or writes its field directly, so rules
 * such as keeping fields and fieldsCardsList consistent lie with the code that fills the section.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_DynamicFormSectionDAO  implements Serializable {

    /**
     * showDetails has only an is- accessor, unlike most flags in this class, which also have a
     * get- form.
     */
    private boolean showDetails;
    public boolean isShowDetails() { return showDetails; }
    public void setShowDetails(boolean showDetails) { this.showDetails = showDetails; }

    /**
     * comingFromCriteria and dynamicStagesCriteriaListDAO are set independently, so the flag can
     * be true while the criteria object is still null.
     */
    private boolean comingFromCriteria;
    public boolean isComingFromCriteria() { return comingFromCriteria; }
    public boolean getComingFromCriteria() { return comingFromCriteria; }
    public void setComingFromCriteria(boolean comingFromCriteria) { this.comingFromCriteria = comingFromCriteria; }
    private ESP_LIB_DynamicStagesCriteriaListDAO dynamicStagesCriteriaListDAO;
    public ESP_LIB_DynamicStagesCriteriaListDAO getDynamicStagesCriteriaListDAO() { return dynamicStagesCriteriaListDAO; }
    public void setDynamicStagesCriteriaListDAO(ESP_LIB_DynamicStagesCriteriaListDAO dynamicStagesCriteriaListDAO) { this.dynamicStagesCriteriaListDAO = dynamicStagesCriteriaListDAO; }

    private Integer id;
    private Integer type;
    /**
     * order is an Integer, so sorting sections by it needs a null check; a section without an
     * order yields null, not zero.
     */
    private Integer order;
    private String defaultName;
    private List<ESP_LIB_DynamicFormSectionFieldDAO> fields;
    private List<ESP_LIB_DynamicFormSectionFieldsCardsDAO> fieldsCardsList;
    private boolean multipule;
    private boolean isDefault;
    private boolean titleHidden;
    private boolean active;
    private boolean hidden;
    private boolean canDelete;
    /**
     * visible alone starts true, so a section counts as visible unless something sets it false,
     * while hidden starts false; the two are separate fields and can disagree.
     */
    private boolean visible = true;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Integer getOrder() { return order; }
    public void setOrder(Integer order) { this.order = order; }
    public String getDefaultName() { return defaultName; }
    public void setDefaultName(String defaultName) { this.defaultName = defaultName; }
    public List<ESP_LIB_DynamicFormSectionFieldDAO> getFields() { return fields; }
    public void setFields(List<ESP_LIB_DynamicFormSectionFieldDAO> fields) { this.fields = fields; }
    public List<ESP_LIB_DynamicFormSectionFieldsCardsDAO> getFieldsCardsList() { return fieldsCardsList; }
    public void setFieldsCardsList(List<ESP_LIB_DynamicFormSectionFieldsCardsDAO> fieldsCardsList) { this.fieldsCardsList = fieldsCardsList; }
    public boolean isMultipule() { return multipule; }
    public boolean getMultipule() { return multipule; }
    public void setMultipule(boolean multipule) { this.multipule = multipule; }
    public boolean isIsDefault() { return isDefault; }
    public boolean getIsDefault() { return isDefault; }
    public void setIsDefault(boolean isDefault) { this.isDefault = isDefault; }
    public boolean isTitleHidden() { return titleHidden; }
    public boolean getTitleHidden() { return titleHidden; }
    public void setTitleHidden(boolean titleHidden) { this.titleHidden = titleHidden; }
    public boolean isActive() { return active; }
    public boolean getActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    public boolean isHidden() { return hidden; }
    public boolean getHidden() { return hidden; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public boolean isCanDelete() { return canDelete; }
    public boolean getCanDelete() { return canDelete; }
    public void setCanDelete(boolean canDelete) { this.canDelete = canDelete; }
    public boolean isVisible() { return visible; }
    public boolean getVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    /**
     * Class-wide string equal to the class name without its prefix, shared by all sections.
     */
    public static String BUNDLE_KEY = "DynamicFormSectionDAO";
}
