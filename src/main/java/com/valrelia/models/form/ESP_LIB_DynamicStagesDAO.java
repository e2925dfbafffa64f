/*
 * Describes one workflow stage: its id, order, status, name and type, the criteria it holds, and a
 * link definition with its counts. A stage can hold further stages in actual_list and a full
 * response in actual_response, so stage and response objects nest inside each other. References
 * are stored as given and start null, and booleans start false.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_DynamicStagesDAO  implements Serializable {

    private boolean comingfromAssessor;
    public boolean isComingfromAssessor() { return comingfromAssessor; }
    public void setComingfromAssessor(boolean comingfromAssessor) { this.comingfromAssessor = comingfromAssessor; }
    /**
     * This flag has only a get-style accessor, with no is- form.
     */
    private boolean myActionRequired;
    public boolean getMyActionRequired() { return myActionRequired; }
    public void setMyActionRequired(boolean myActionRequired) { this.myActionRequired = myActionRequired; }
    /**
     * Holds stages of this same type, so each element can carry its own actual_list and nest
     * deeper. Nothing here limits the depth or checks for cycles.
     */
    private List<ESP_LIB_DynamicStagesDAO> actual_list;
    public List<ESP_LIB_DynamicStagesDAO> getActual_list() { return actual_list; }
    public void setActual_list(List<ESP_LIB_DynamicStagesDAO> actual_list) { this.actual_list = actual_list; }
    private ESP_LIB_LinkDefinitionDAO linkDefinitionDAO;
    public ESP_LIB_LinkDefinitionDAO getLinkDefinitionDAO() { return linkDefinitionDAO; }
    public void setLinkDefinitionDAO(ESP_LIB_LinkDefinitionDAO linkDefinitionDAO) { this.linkDefinitionDAO = linkDefinitionDAO; }
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    private Integer id;
    private Integer statusId;
    /**
     * The order is an Integer, null when unset, and nothing here sorts stages by it.
     */
    private Integer order;
    /**
     * linkDefinitionId is kept apart from linkDefinitionDAO; the two ids are never compared here.
     */
    private Integer linkDefinitionId;
    private String name;
    private String status;
    private List<ESP_LIB_DynamicStagesCriteriaListDAO> criteriaList;
    private ESP_LIB_DynamicResponseDAO actual_response;
    /**
     * A primitive flag, false by default. linkDefinitionDAO and childDefinitionProperties can be
     * set whatever its value.
     */
    private boolean linkStage;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getStatusId() { return statusId; }
    public void setStatusId(Integer statusId) { this.statusId = statusId; }
    public Integer getOrder() { return order; }
    public void setOrder(Integer order) { this.order = order; }
    public Integer getLinkDefinitionId() { return linkDefinitionId; }
    public void setLinkDefinitionId(Integer linkDefinitionId) { this.linkDefinitionId = linkDefinitionId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public List<ESP_LIB_DynamicStagesCriteriaListDAO> getCriteriaList() { return criteriaList; }
    public void setCriteriaList(List<ESP_LIB_DynamicStagesCriteriaListDAO> criteriaList) { this.criteriaList = criteriaList; }
    public ESP_LIB_DynamicResponseDAO getActual_response() { return actual_response; }
    public void setActual_response(ESP_LIB_DynamicResponseDAO actual_response) { this.actual_response = actual_response; }
    public boolean isLinkStage() { return linkStage; }
    public boolean getLinkStage() { return linkStage; }
    public void setLinkStage(boolean linkStage) { this.linkStage = linkStage; }
    private ESP_LIB_StageChildDefinitionPropertiesDAO childDefinitionProperties;

    public ESP_LIB_StageChildDefinitionPropertiesDAO getChildDefinitionProperties() { return childDefinitionProperties; }
    /**
     * The parameter name differs from the field, but the setter assigns childDefinitionProperties
     * directly.
     */
    public void setChildDefinitionProperties(ESP_LIB_StageChildDefinitionPropertiesDAO properties) { this.childDefinitionProperties = properties; }
    /**
     * A class-level string shared by all instances; its value is the class name without the
     * ESP_LIB_ prefix.
     */
    public static String BUNDLE_KEY = "DynamicStagesDAO";
}
