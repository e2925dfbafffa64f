/*
 * Wraps one SprintStatesDAO result that has no setter, so it is filled by reflection and stays
 * null until then.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class ResponseSprintStatesDAO implements Serializable {

    private SprintStatesDAO result;

    public SprintStatesDAO getResult() {
        return result;
    }
}
