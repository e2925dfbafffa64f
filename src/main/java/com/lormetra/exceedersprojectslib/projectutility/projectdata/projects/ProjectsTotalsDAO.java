/*
 * Read-only counts of projects: total, open, overdue and unhealthy, each an int with no setter
 * here. Nothing here ties the counts together, so open, overdue and unhealthy need not add up to
 * the total.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectsTotalsDAO implements Serializable {

    private int totalOpenProjects;
    private int totalOverdueProjects;
    private int totalProjects;
    private int totalUnHealthyProjects;

    public int getTotalOpenProjects() {
        return totalOpenProjects;
    }

    public int getTotalOverdueProjects() {
        return totalOverdueProjects;
    }

    public int getTotalProjects() {
        return totalProjects;
    }

    public int getTotalUnHealthyProjects() {
        return totalUnHealthyProjects;
    }
}
