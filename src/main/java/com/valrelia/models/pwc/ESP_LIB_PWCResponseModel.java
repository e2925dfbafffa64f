/*
 * Result of a list-and-details request. It holds the definition and application ids, the path for
 * the list, the path for one entry's details, and the list itself.
 */
package com.valrelia.models.pwc;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_PWCResponseModel  implements Serializable {
    private Integer definitionId;
    private Integer applicationId;
    private String listPath;
    private String detailsPath;
    /**
     * Elements are typed only as Object, so each reader must check or cast them to the item type
     * it expects. The list is null until set.
     */
    private List<Object> list;

    public Integer getDefinitionId() { return definitionId; }
    public void setDefinitionId(Integer definitionId) { this.definitionId = definitionId; }
    public Integer getApplicationId() { return applicationId; }
    public void setApplicationId(Integer applicationId) { this.applicationId = applicationId; }
    public String getListPath() { return listPath; }
    public void setListPath(String listPath) { this.listPath = listPath; }
    public String getDetailsPath() { return detailsPath; }
    public void setDetailsPath(String detailsPath) { this.detailsPath = detailsPath; }
    public List<Object> getList() { return list; }
    public void setList(List<Object> list) { this.list = list; }
}
