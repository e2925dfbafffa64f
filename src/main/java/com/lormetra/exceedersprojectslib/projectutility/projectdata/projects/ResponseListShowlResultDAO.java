/*
 * Wraps a list of ListShowlResultDAO entries as result; getResult returns null when none is set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

public class ResponseListShowlResultDAO implements Serializable {

    private List<ListShowlResultDAO> result;

    public List<ListShowlResultDAO> getResult() {
        return result;
    }
}
