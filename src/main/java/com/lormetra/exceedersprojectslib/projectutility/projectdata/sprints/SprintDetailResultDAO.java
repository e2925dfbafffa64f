/*
 * Serializable wrapper around a single ProjectsSprintDAO, readable through getResult only.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class SprintDetailResultDAO implements Serializable {

    private ProjectsSprintDAO result;

    public ProjectsSprintDAO getResult() {
        return result;
    }
}
