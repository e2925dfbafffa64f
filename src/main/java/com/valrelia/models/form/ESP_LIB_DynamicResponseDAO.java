/*
 * Represents one dynamic application as a whole: its identifiers, names and status, a summary, the
 * form with its section values, the workflow stages and the permissions. Stage objects can hold a
 * full response through actual_response, and criteria can hold one through actualResponseJson, so
 * one response can sit inside another's stage tree. Every list is stored and returned as the same
 * instance the caller passes. None is created here, so each stays null until set. The class does
 * no validation or derivation and only carries values.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;
import com.valrelia.common.ESP_LIB_Permissions;
import com.valrelia.models.ESP_LIB_SummaryDAO;
import utilities.data.applicants.dynamics.ESP_LIB_DynamicFormDAO;
import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO;

public class ESP_LIB_DynamicResponseDAO  implements Serializable {

    /**
     * applicationStatus is a second status string, separate from status; nothing here keeps the
     * two in step.
     */
    private String applicationStatus;
    public String getApplicationStatus() { return applicationStatus; }
    public void setApplicationStatus(String applicationStatus) { this.applicationStatus = applicationStatus; }

    /**
     * id and applicationId are distinct fields; the class never copies one into the other.
     */
    private Integer id;
    private Integer applicationId;
    private Integer definitionId;
    /**
     * The parent application's id and name are set separately, so one can be present without the
     * other.
     */
    private Integer parentApplicationId;
    /**
     * statusId and applicationStatusId, declared below, are likewise two unrelated Integers.
     */
    private Integer statusId;
    private String applicationNumber;
    private String name;
    private String definitionName;
    private String parentApplicationName;
    private String status;
    private ESP_LIB_SummaryDAO summary;
    private ESP_LIB_DynamicFormDAO form;
    /**
     * The section values and the form come from the utilities package, while the stages and
     * sections come from this package.
     */
    private List<ESP_LIB_DynamicSectionValuesDAO> sectionValues;
    /**
     * stages and workflow share an element type but are two separate lists; filling one leaves the
     * other untouched.
     */
    private List<ESP_LIB_DynamicStagesDAO> stages;
    private List<ESP_LIB_Permissions> permissions;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getApplicationId() { return applicationId; }
    public void setApplicationId(Integer applicationId) { this.applicationId = applicationId; }
    public Integer getDefinitionId() { return definitionId; }
    public void setDefinitionId(Integer definitionId) { this.definitionId = definitionId; }
    public Integer getParentApplicationId() { return parentApplicationId; }
    public void setParentApplicationId(Integer parentApplicationId) { this.parentApplicationId = parentApplicationId; }
    public Integer getStatusId() { return statusId; }
    public void setStatusId(Integer statusId) { this.statusId = statusId; }
    public String getApplicationNumber() { return applicationNumber; }
    public void setApplicationNumber(String applicationNumber) { this.applicationNumber = applicationNumber; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDefinitionName() { return definitionName; }
    public void setDefinitionName(String definitionName) { this.definitionName = definitionName; }
    public String getParentApplicationName() { return parentApplicationName; }
    public void setParentApplicationName(String parentApplicationName) { this.parentApplicationName = parentApplicationName; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public ESP_LIB_SummaryDAO getSummary() { return summary; }
    public void setSummary(ESP_LIB_SummaryDAO summary) { this.summary = summary; }
    public ESP_LIB_DynamicFormDAO getForm() { return form; }
    public void setForm(ESP_LIB_DynamicFormDAO form) { this.form = form; }
    public List<ESP_LIB_DynamicSectionValuesDAO> getSectionValues() { return sectionValues; }
    public void setSectionValues(List<ESP_LIB_DynamicSectionValuesDAO> sectionValues) { this.sectionValues = sectionValues; }
    public List<ESP_LIB_DynamicStagesDAO> getStages() { return stages; }
    public void setStages(List<ESP_LIB_DynamicStagesDAO> stages) { this.stages = stages; }
    public List<ESP_LIB_Permissions> getPermissions() { return permissions; }
    public void setPermissions(List<ESP_LIB_Permissions> permissions) { this.permissions = permissions; }
    private String type;
    private String description;
    private Integer applicationStatusId;
    /**
     * Because the field name starts with is, its accessors are named isMySubmitted and
     * setMySubmitted.
     */
    private boolean isMySubmitted;
    /**
     * A boxed Boolean, so it can be null as well as true or false, unlike the primitive
     * isMySubmitted, which starts false.
     */
    private Boolean feedbackEnabled;
    private List<ESP_LIB_DynamicStagesDAO> workflow;
    /**
     * These sections use ESP_LIB_DynamicFormSectionDAO, a different type from the form held in
     * form.
     */
    private List<ESP_LIB_DynamicFormSectionDAO> sections;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Integer getApplicationStatusId() { return applicationStatusId; }
    public void setApplicationStatusId(Integer applicationStatusId) { this.applicationStatusId = applicationStatusId; }
    public boolean isMySubmitted() { return isMySubmitted; }
    public void setMySubmitted(boolean mySubmitted) { this.isMySubmitted = mySubmitted; }
    public Boolean getFeedbackEnabled() { return feedbackEnabled; }
    public void setFeedbackEnabled(Boolean feedbackEnabled) { this.feedbackEnabled = feedbackEnabled; }
    public List<ESP_LIB_DynamicStagesDAO> getWorkflow() { return workflow; }
    public void setWorkflow(List<ESP_LIB_DynamicStagesDAO> workflow) { this.workflow = workflow; }
    public List<ESP_LIB_DynamicFormSectionDAO> getSections() { return sections; }
    public void setSections(List<ESP_LIB_DynamicFormSectionDAO> sections) { this.sections = sections; }
    /**
     * A class-level string shared by all instances; its value is the class name without the
     * ESP_LIB_ prefix.
     */
    public static String BUNDLE_KEY = "DynamicResponseDAO";
}
