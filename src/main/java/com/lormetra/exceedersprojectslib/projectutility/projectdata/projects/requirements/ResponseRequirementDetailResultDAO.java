/*
 * Wraps one ProjectsRequirementsDAO as result with a getter only, implementing Serializable
 * directly instead of extending ResponseDAO.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;

public class ResponseRequirementDetailResultDAO implements Serializable {

    private ProjectsRequirementsDAO result;

    public ProjectsRequirementsDAO getResult() {
        return result;
    }
}
