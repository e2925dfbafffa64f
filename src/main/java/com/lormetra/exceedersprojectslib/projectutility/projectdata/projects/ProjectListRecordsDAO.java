/*
 * Read-only pairing of a list of ProjectsDAO records with one ProjectsTotalsDAO of counts; both
 * getters return null when unset.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

public class ProjectListRecordsDAO implements Serializable {

    private List<ProjectsDAO> records;
    private ProjectsTotalsDAO totals;

    public List<ProjectsDAO> getRecords() {
        return records;
    }

    public ProjectsTotalsDAO getTotals() {
        return totals;
    }
}
