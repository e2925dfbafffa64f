/*
 * Extends ResponseDAO with a list of ProjectsSprintDAO results. The list has no setter, so it is
 * filled by reflection, such as a deserializer, and is returned by reference.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import java.util.List;

public class ResponseSprintListingDAO extends ResponseDAO {

    private List<ProjectsSprintDAO> result;

    public List<ProjectsSprintDAO> getResult() {
        return result;
    }
}
