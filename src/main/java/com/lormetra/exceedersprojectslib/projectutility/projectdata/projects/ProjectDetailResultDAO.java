/*
 * Extends ResponseDAO with one ProjectsDAO result, exposed through a getter that returns null when
 * none is set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class ProjectDetailResultDAO extends ResponseDAO {

    private ProjectsDAO result;

    public ProjectsDAO getResult() {
        return result;
    }
}
