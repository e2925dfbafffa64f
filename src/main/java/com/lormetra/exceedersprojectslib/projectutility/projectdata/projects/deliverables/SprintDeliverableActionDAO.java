/*
 * Pairs an action string with a list of MyDeliverablesDAO entries; both have getters but no
 * setters, and getDeliverablesDAOS returns the held list reference rather than a copy.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import java.io.Serializable;
import java.util.List;

public class SprintDeliverableActionDAO implements Serializable {

    private String action;
    private List<MyDeliverablesDAO> deliverablesDAOS;

    public String getAction() {
        return action;
    }

    public List<MyDeliverablesDAO> getDeliverablesDAOS() {
        return deliverablesDAOS;
    }
}
