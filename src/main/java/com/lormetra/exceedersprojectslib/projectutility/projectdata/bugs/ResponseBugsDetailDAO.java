/*
 * Wraps a single BugDAO as its result. There is no setter, so the result is null until filled from
 * outside.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import java.io.Serializable;

public class ResponseBugsDetailDAO implements Serializable {

    private BugDAO result;

    public BugDAO getResult() {
        return result;
    }
}
