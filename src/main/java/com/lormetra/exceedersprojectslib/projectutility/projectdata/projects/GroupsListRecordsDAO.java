/*
 * Read-only pairing of a list of ProjectsGroupsDAO records with one ProjectsTotalsDAO summary;
 * both getters return null while the fields are unset.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

public class GroupsListRecordsDAO implements Serializable {

    private List<ProjectsGroupsDAO> records;
    private ProjectsTotalsDAO totals;

    public List<ProjectsGroupsDAO> getRecords() {
        return records;
    }

    public ProjectsTotalsDAO getTotals() {
        return totals;
    }
}
