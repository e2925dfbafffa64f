/*
 * Builds a request to share a requirement by mail: recipient list, project id and name,
 * requirement id and sender name. It has setters only; setMailTo keeps the caller's list
 * reference, so later edits to that list show here, and no address format is checked.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;
import java.util.List;

public class ShareRequirementPostDAO implements Serializable {

    private List<String> mailTo;
    private int projectId;
    private String projectName;
    private int requirementId;
    private String senderName;

    public void setMailTo(List<String> mailTo) {
        this.mailTo = mailTo;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
