/*
 * Extends ResponseDAO with a list of MyDeliverablesDAO items read through getResult; no setter
 * exists, so the list is null until something assigns it.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import java.util.List;

public class ProjectBackLogListResultDAO extends ResponseDAO {

    private List<MyDeliverablesDAO> result;

    public List<MyDeliverablesDAO> getResult() {
        return result;
    }
}
