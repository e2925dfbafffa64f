/*
 * Holds a list of ProjectsRequirementsDAO as result, read-only and null until assigned, without a
 * ResponseDAO base.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;
import java.util.List;

public class ProjectRequirementsListResultDAO implements Serializable {

    private List<ProjectsRequirementsDAO> result;

    public List<ProjectsRequirementsDAO> getResult() {
        return result;
    }
}
