/*
 * Wraps a list of ProjectGroupsDAO entries as result; getResult returns null when none is set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

public class ProjectGroupsResponseListDAO implements Serializable {

    private List<ProjectGroupsDAO> result;

    public List<ProjectGroupsDAO> getResult() {
        return result;
    }
}
