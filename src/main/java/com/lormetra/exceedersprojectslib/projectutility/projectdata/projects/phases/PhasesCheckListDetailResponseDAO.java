/*
 * Extends ResponseDAO with a result list of Integer values; getResult returns that list itself, or
 * null when none was filled in.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import java.util.List;

public class PhasesCheckListDetailResponseDAO extends ResponseDAO {

    private List<Integer> result;

    public List<Integer> getResult() {
        return result;
    }
}
