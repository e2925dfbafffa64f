/*
 * Extends ResponseDAO with a list of ProjectsSprintDAO results readable through getResult. The
 * class itself never assigns the list, so on a fresh instance getResult returns null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import java.util.List;

public class ResponseSprintProjectPlanDAO extends ResponseDAO {

    private List<ProjectsSprintDAO> result;

    public List<ProjectsSprintDAO> getResult() {
        return result;
    }
}
