/*
 * Carries a requirement's move within a project from oldSortIndex to newSortIndex, on top of the
 * BaseDAO base. Only newSortIndex can be read back; the old index, project id and requirement id
 * are write-only, and no check relates the two indexes.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class SortRequirementPost extends BaseDAO {

    public static String BUNDLE_KEY = "SortRequirementPost";
    private int newSortIndex;
    private int oldSortIndex;
    private int projectId;
    private int requirementId;

    public int getNewSortIndex() {
        return newSortIndex;
    }

    public void setNewSortIndex(int newSortIndex) {
        this.newSortIndex = newSortIndex;
    }

    public void setOldSortIndex(int oldSortIndex) {
        this.oldSortIndex = oldSortIndex;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }
}
