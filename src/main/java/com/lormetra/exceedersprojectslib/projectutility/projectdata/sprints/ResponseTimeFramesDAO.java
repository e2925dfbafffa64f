/*
 * Wraps a list of TimeFramesDAO results with a getter only. The list is filled by reflection and
 * stays null until then.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;
import java.util.List;

public class ResponseTimeFramesDAO implements Serializable {

    private List<TimeFramesDAO> result;

    public List<TimeFramesDAO> getResult() {
        return result;
    }
}
