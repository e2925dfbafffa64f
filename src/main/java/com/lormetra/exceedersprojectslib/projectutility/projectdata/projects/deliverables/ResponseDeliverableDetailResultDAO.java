/*
 * Wraps one MyDeliverablesDAO as result, exposed only through getResult with no setter, so it
 * stays null unless filled outside these methods.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import java.io.Serializable;

public class ResponseDeliverableDetailResultDAO implements Serializable {

    private MyDeliverablesDAO result;

    public MyDeliverablesDAO getResult() {
        return result;
    }
}
