/*
 * Wraps one BugsStatsDAO as its result. It can only be read here and is null until filled.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import java.io.Serializable;

public class ResponseBugsStatsDAO implements Serializable {

    private BugsStatsDAO result;

    public BugsStatsDAO getResult() {
        return result;
    }
}
