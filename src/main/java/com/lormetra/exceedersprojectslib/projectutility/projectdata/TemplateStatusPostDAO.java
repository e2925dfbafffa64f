/*
 * Pairs a project id with a status string, both write-only; an unset status is null and an unset
 * id is 0.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class TemplateStatusPostDAO implements Serializable {

    private int projectId;
    private String status;

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
