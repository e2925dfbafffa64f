/*
 * Carries six separate lists of integer filter values for a tracker query. Each list is stored and
 * returned as the same reference, with no copying, checking or default. A list that is never set
 * stays null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.util.List;

public class TrackerPostObjectDAO extends BaseDAO {

    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "TrackerPostObjectDAO";

    /**
     * Null and an empty list are each kept exactly as given, and this class treats them no
     * differently. Whatever reads the filters decides what each case means.
     */
    private List<Integer> statusFilter;
    private List<Integer> qualityFilter;
    private List<Integer> responsibleFilter;
    private List<Integer> relatesToFilter;
    private List<Integer> impactFilter;

    private List<Integer> sprintFilter;


    // getter
    public List<Integer> getQualityFilter() {
        // Returns the stored list itself, so a caller adding to or clearing the returned list
        // changes this object's filter too.
        return qualityFilter;
    }
    public List<Integer> getResponsibleFilter() {
        return responsibleFilter;
    }
    public List<Integer> getRelatesToFilter() {
        return relatesToFilter;
    }
    public List<Integer> getImpactFilter() {
        return impactFilter;
    }
    public List<Integer> getSprintFilter() {
        return sprintFilter;
    }
    public List<Integer> getStatusFilter() {
        return statusFilter;
    }

    // setter
    public void setQualityFilter(List<Integer> qualityFilter) {
        this.qualityFilter = qualityFilter;
    }
    public void setResponsibleFilter(List<Integer> responsibleFilter) {
        this.responsibleFilter = responsibleFilter;
    }
    public void setRelatesToFilter(List<Integer> relatesToFilter) {
        this.relatesToFilter = relatesToFilter;
    }
    public void setImpactFilter(List<Integer> impactFilter) {
        this.impactFilter = impactFilter;
    }
    public void setSprintFilter(List<Integer> sprintFilter) {
        this.sprintFilter = sprintFilter;
    }
    public void setStatusFilter(List<Integer> statusFilter) {
        // Replaces the reference only. The previous list is left untouched and is no longer
        // reachable from this object.
        this.statusFilter = statusFilter;
    }
}
