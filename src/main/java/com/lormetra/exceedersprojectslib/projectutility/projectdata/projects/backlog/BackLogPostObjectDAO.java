/*
 * Write-only backlog filter holding lists of platform titles, requirement ids, requirement titles
 * and stage titles, each set through a setter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.backlog;

import java.io.Serializable;
import java.util.ArrayList;

public class BackLogPostObjectDAO implements Serializable {

    private ArrayList<String> platformTitles;
    private ArrayList<Integer> requirementIds;
    private ArrayList<String> requirementTitles;
    private ArrayList<String> stageTitles;

    /**
     * Each setter keeps the caller's ArrayList itself, so later changes to that list show up here;
     * a list never set stays null.
     */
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
}
