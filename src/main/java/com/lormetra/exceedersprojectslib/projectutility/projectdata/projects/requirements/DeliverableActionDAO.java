/*
 * Pairs an action string with a MyDeliverablesDAO, a ProjectsSprintDAO and a project id. Only
 * projectId can be written; action, deliverable and sprint have getters but no setters, so a
 * freshly built instance returns null for all three and 0 for projectId until set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import java.io.Serializable;

public class DeliverableActionDAO implements Serializable {

    private String action;
    private MyDeliverablesDAO deliverable;
    private int projectId;
    private ProjectsSprintDAO sprint;

    public String getAction() {
        return action;
    }

    public MyDeliverablesDAO getDeliverable() {
        return deliverable;
    }

    public ProjectsSprintDAO getSprint() {
        return sprint;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getProjectId() {
        return projectId;
    }
}
