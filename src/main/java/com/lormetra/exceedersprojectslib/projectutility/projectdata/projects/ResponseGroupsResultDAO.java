/*
 * Wraps one GroupsListRecordsDAO as result, which itself holds the group records and their totals.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ResponseGroupsResultDAO implements Serializable {

    private GroupsListRecordsDAO result;

    public GroupsListRecordsDAO getResult() {
        return result;
    }
}
