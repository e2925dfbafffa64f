/*
 * Models one criterion inside a workflow stage: its ids, name, status and owner, the form and its
 * values, the comments made on it, and several flags. It can embed a whole response through
 * actualResponseJson, and that response can hold stages whose criteria are of this type again.
 * Values are kept two ways: as a flat formValues list and as sectionValues from the utilities
 * package. The class keeps no link between the two. All references and lists are stored as given
 * and start null, and all booleans start false.
 */
package com.valrelia.models.form;

import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;
import utilities.data.applicants.dynamics.ESP_LIB_DynamicFormDAO;

public class ESP_LIB_DynamicStagesCriteriaListDAO  implements Serializable {

    /**
     * assessmentStatus is a text status kept apart from status and statusId below.
     */
    private String assessmentStatus;
    public String getAssessmentStatus() { return assessmentStatus; }
    public void setAssessmentStatus(String assessmentStatus) { this.assessmentStatus = assessmentStatus; }
    private boolean signed;
    public boolean isSigned() { return signed; }
    public void setSigned(boolean signed) { this.signed = signed; }
    /**
     * Holds a response object, not a string, and stays null until set.
     */
    private ESP_LIB_DynamicResponseDAO actualResponseJson;
    public ESP_LIB_DynamicResponseDAO getActualResponseJson() { return actualResponseJson; }
    public void setActualResponseJson(ESP_LIB_DynamicResponseDAO actualResponseJson) { this.actualResponseJson = actualResponseJson; }
    private boolean history;
    public boolean isHistory() { return history; }
    public void setHistory(boolean history) { this.history = history; }
    /**
     * Setting this flat list does not change sectionValues, and setting sectionValues does not
     * change this list.
     */
    private List<ESP_LIB_DynamicFormValuesDAO> formValues;
    public List<ESP_LIB_DynamicFormValuesDAO> getFormValues() { return formValues; }
    public void setFormValues(List<ESP_LIB_DynamicFormValuesDAO> formValues) { this.formValues = formValues; }
    private List<ESP_LIB_DynamicSectionValuesDAO> sectionValues;
    public List<ESP_LIB_DynamicSectionValuesDAO> getSectionValues() { return sectionValues; }
    public void setSectionValues(List<ESP_LIB_DynamicSectionValuesDAO> sectionValues) { this.sectionValues = sectionValues; }

    private Integer id;
    /**
     * Separate Integer ids, each null until set. Nothing here checks them against the stage or
     * response that holds this object.
     */
    private Integer assessmentId;
    private Integer stageId;
    private Integer applicationId;
    private Integer statusId;
    private Integer sectionId;
    /**
     * The same field names as on ESP_LIB_DynamicFormValuesDAO; this class never compares the two.
     */
    private Integer sectionCustomFieldId;
    private String name;
    private String status;
    private String description;
    private String ownerName;
    /**
     * The form type is the same one the response holds, taken from the utilities package.
     */
    private ESP_LIB_DynamicFormDAO form;
    private List<ESP_LIB_DynamicStagesCriteriaCommentsListDAO> comments;
    private boolean enabled;
    /**
     * Each flag has is- and get- accessors reading one field. expended is the field's own spelling
     * and appears that way in both accessors.
     */
    private boolean expended;
    private boolean owner;
    private boolean validate;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getAssessmentId() { return assessmentId; }
    public void setAssessmentId(Integer assessmentId) { this.assessmentId = assessmentId; }
    public Integer getStageId() { return stageId; }
    public void setStageId(Integer stageId) { this.stageId = stageId; }
    public Integer getApplicationId() { return applicationId; }
    public void setApplicationId(Integer applicationId) { this.applicationId = applicationId; }
    public Integer getStatusId() { return statusId; }
    public void setStatusId(Integer statusId) { this.statusId = statusId; }
    public Integer getSectionId() { return sectionId; }
    public void setSectionId(Integer sectionId) { this.sectionId = sectionId; }
    public Integer getSectionCustomFieldId() { return sectionCustomFieldId; }
    public void setSectionCustomFieldId(Integer sectionCustomFieldId) { this.sectionCustomFieldId = sectionCustomFieldId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
    public ESP_LIB_DynamicFormDAO getForm() { return form; }
    public void setForm(ESP_LIB_DynamicFormDAO form) { this.form = form; }
    public List<ESP_LIB_DynamicStagesCriteriaCommentsListDAO> getComments() { return comments; }
    public void setComments(List<ESP_LIB_DynamicStagesCriteriaCommentsListDAO> comments) { this.comments = comments; }
    public boolean isEnabled() { return enabled; }
    public boolean getEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isExpended() { return expended; }
    public boolean getExpended() { return expended; }
    public void setExpended(boolean expended) { this.expended = expended; }
    public boolean isOwner() { return owner; }
    public boolean getOwner() { return owner; }
    public void setOwner(boolean owner) { this.owner = owner; }
    public boolean isValidate() { return validate; }
    public boolean getValidate() { return validate; }
    public void setValidate(boolean validate) { this.validate = validate; }
    /**
     * A class-level string shared by all instances; its value is the class name without the
     * ESP_LIB_ prefix.
     */
    public static String BUNDLE_KEY = "DynamicStagesCriteriaListDAO";
}
