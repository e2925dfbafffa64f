/*
 * Extends ResponseDAO with a single ProjectsRequirementsDAO result, readable only and null until
 * assigned.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class ResponseAddRequirementDAO extends ResponseDAO {

    private ProjectsRequirementsDAO result;

    public ProjectsRequirementsDAO getResult() {
        return result;
    }
}
