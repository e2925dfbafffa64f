/*
 * Carries the ids of a set, a requirement and a project together with a set title. All four are
 * written and read through plain accessors, with no checks between them.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sets;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

public class AddRemoveSetsFromRequirementDAO extends BaseDAO implements Serializable{
    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "AddRemoveSetsFromRequirementDAO";

    /**
     * Int ids default to 0 when never set, so an unset id cannot be told apart from an explicit 0.
     */
    private int setId;
    private int requirementId;
    private int projectId;
    /**
     * Stays null unless setSetTitle is called, and nothing ties it to setId.
     */
    private String setTitle;

    // GETTER
    public String getSetTitle() {
        return setTitle;
    }

    public int getSetId() {
        return setId;
    }

    public int getRequirementId() {
        return requirementId;
    }

    public int getProjectId() {
        return projectId;
    }

    // SETTER
    public void setSetTitle(String setTitle) {
        this.setTitle = setTitle;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public void setRequirementId(int requirementId) {
        this.requirementId = requirementId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
