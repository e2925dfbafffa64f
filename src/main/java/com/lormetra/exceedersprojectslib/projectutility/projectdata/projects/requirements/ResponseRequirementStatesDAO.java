/*
 * Wraps one RequirementStatesDAO as result, read-only and null until assigned.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;

public class ResponseRequirementStatesDAO implements Serializable {

    private RequirementStatesDAO result;

    public RequirementStatesDAO getResult() {
        return result;
    }
}
