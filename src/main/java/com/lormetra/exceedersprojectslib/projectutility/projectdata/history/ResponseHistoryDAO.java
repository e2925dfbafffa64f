/*
 * Holds the list of HistoryDAO entries as its result. The list is returned as is and is null until
 * filled.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.history;

import java.io.Serializable;
import java.util.List;

public class ResponseHistoryDAO implements Serializable {

    private List<HistoryDAO> result;

    public List<HistoryDAO> getResult() {
        return result;
    }
}
