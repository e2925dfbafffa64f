package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectsTotalsDAO implements Serializable {

    private String totalOpenProjects;
    private String totalOverdueProjects;
    private String totalProjects;
    private String totalUnHealthyProjects;

    public String getTotalOpenProjects() {
        return totalOpenProjects;
    }

    public String getTotalOverdueProjects() {
        return totalOverdueProjects;
    }

    public String getTotalProjects() {
        return totalProjects;
    }

    public String getTotalUnHealthyProjects() {
        return totalUnHealthyProjects;
    }
}
