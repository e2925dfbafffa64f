/*
 * Extends ResponseDAO with a list of deliverable records and a counts object, both read through
 * getters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import java.util.List;

public class SprintDilverablesListResultDAO extends ResponseDAO {

    private SprintDeliverableDetailCounts otherObject;
    private List<MyDeliverablesDAO> result;

    /**
     * Both getters return null until the fields are filled, since no setter or constructor here
     * assigns them.
     */
    public SprintDeliverableDetailCounts getOtherObject() {
        return otherObject;
    }

    public List<MyDeliverablesDAO> getResult() {
        return result;
    }
}
