/*
 * Carries the request values for a project container query: a project id, a visibility value, and
 * a flag saying whether that visibility value should be applied. It holds state only, with plain
 * accessors and no checks.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class ProjectsOnlyContainerPostDAO extends BaseDAO {

    private int projectId;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    private int visibleOn;

    public int getVisibleOn() {
        return visibleOn;
    }

    public void setVisibleOn(int visibleOn) {
        this.visibleOn = visibleOn;
    }

    /**
     * Defaults to false; its getter and setter drop the field's is prefix, so under JavaBeans
     * naming the property is visibleFilterApplied.
     */
    private boolean isVisibleFilterApplied;

    public boolean isVisibleFilterApplied() {
        return isVisibleFilterApplied;
    }

    public void setVisibleFilterApplied(boolean visibleFilterApplied) {
        isVisibleFilterApplied = visibleFilterApplied;
    }

    public static String BUNDLE_KEY = "ProjectsAllContainerPostDAO";
}
