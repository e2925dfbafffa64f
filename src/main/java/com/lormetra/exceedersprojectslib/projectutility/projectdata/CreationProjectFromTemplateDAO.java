/*
 * Write-only pair of a project id and a template id; this class never reads them back, so they
 * leave only through serialization.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class CreationProjectFromTemplateDAO implements Serializable {

    private int projectId;
    private int templateId;

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
