/*
 * Extends ResponseDAO with a BugDAO list that has a getter but no setter; getResult hands back the
 * held reference as is, which may be null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.bugs;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import java.util.List;

public class ProjectBugsListResultDAO extends ResponseDAO {

    private List<BugDAO> result;

    public List<BugDAO> getResult() {
        return result;
    }
}
