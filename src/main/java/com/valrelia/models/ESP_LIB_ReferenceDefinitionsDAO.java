/*
 * Pairs a definition id with a list of application records in one serializable holder; both fields
 * start null, so callers must check them before iterating or unboxing.
 */
package com.valrelia.models;

import com.valrelia.models.form.ESP_LIB_ApplicationsDAO;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_ReferenceDefinitionsDAO  implements Serializable {

    /**
     * Each element is a full ESP_LIB_ApplicationsDAO, so serializing this holder also writes every
     * application in the list.
     */
    private List<ESP_LIB_ApplicationsDAO> applications;
    public List<ESP_LIB_ApplicationsDAO> getApplications() { return applications; }
    public void setApplications(List<ESP_LIB_ApplicationsDAO> applications) { this.applications = applications; }
    private Integer definitionId;
    public Integer getDefinitionId() { return definitionId; }
    public void setDefinitionId(Integer definitionId) { this.definitionId = definitionId; }


}
