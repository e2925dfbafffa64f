package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import java.io.Serializable;

public class DeliverableActionDAO implements Serializable {

    private int action;
    private MyDeliverablesDAO deliverable;
    private int projectId;
    private ProjectsSprintDAO sprint;

    public int getAction() {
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
}
