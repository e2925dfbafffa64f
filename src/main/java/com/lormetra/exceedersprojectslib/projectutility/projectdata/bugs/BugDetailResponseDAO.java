package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

/**
 * Answer of api/Bug/AddBug and api/Bug/EditBug: the bug as stored.
 */
public class BugDetailResponseDAO extends ResponseDAO {

    private BugDAO result;

    public BugDAO getResult() {
        return result;
    }
}
