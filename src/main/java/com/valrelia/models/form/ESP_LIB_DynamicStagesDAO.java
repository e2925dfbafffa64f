package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_DynamicStagesDAO  implements Serializable {
    private Integer id;
    private Integer statusId;
    private Integer order;
    private Integer linkDefinitionId;
    private String name;
    private String status;
    private List<ESP_LIB_DynamicStagesCriteriaListDAO> criteriaList;
    private ESP_LIB_DynamicResponseDAO actual_response;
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
    public static String BUNDLE_KEY = "DynamicStagesDAO";
}
