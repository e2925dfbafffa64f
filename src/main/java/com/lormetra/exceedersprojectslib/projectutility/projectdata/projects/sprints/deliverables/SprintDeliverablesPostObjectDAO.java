/*
 * Holds list-valued filter criteria for sprint deliverables: platform, requirement, stage and
 * status titles, plus requirement and status ids. Only the two status lists can be read back here;
 * the other lists are only set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables;

import java.io.Serializable;
import java.util.ArrayList;

public class SprintDeliverablesPostObjectDAO implements Serializable {

    /**
     * Fields are typed as ArrayList rather than List, so the setters accept only ArrayList
     * instances; for example, the result of Arrays.asList is not accepted.
     */
    private ArrayList<String> platformTitles;
    private ArrayList<Integer> requirementIds;
    private ArrayList<String> requirementTitles;
    private ArrayList<String> stageTitles;
    private ArrayList<Integer> statusIds;
    private ArrayList<String> statusTitles;

    /**
     * Returns the stored list itself, or null if none was set; statusIds and statusTitles are kept
     * separately, with no length match enforced.
     */
    public ArrayList<Integer> getStatusIds() {
        return statusIds;
    }

    public ArrayList<String> getStatusTitles() {
        return statusTitles;
    }

    public void setPlatformTitles(ArrayList<String> platformTitles) {
        this.platformTitles = platformTitles;
    }

    public void setRequirementIds(ArrayList<Integer> requirementIds) {
        this.requirementIds = requirementIds;
    }

    public void setRequirementTitles(ArrayList<String> requirementTitles) {
        this.requirementTitles = requirementTitles;
    }

    public void setStageTitles(ArrayList<String> stageTitles) {
        this.stageTitles = stageTitles;
    }

    public void setStatusIds(ArrayList<Integer> statusIds) {
        this.statusIds = statusIds;
    }

    public void setStatusTitles(ArrayList<String> statusTitles) {
        this.statusTitles = statusTitles;
    }
}
