/*
 * Extends ResponseDAO with a list of ProjectAccessUserDAO entries and an int otherInfo value. Both
 * are read-only through getters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.users;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import java.util.List;

public class ProjectsUserAccessResponseListDAO extends ResponseDAO {

    /**
     * Holds the class's simple name as a string.
     */
    public static String BUNDLE_KEY = "ProjectsUserAccessResponseListDAO";
    private int otherInfo;
    private List<ProjectAccessUserDAO> result;

    public int getOtherInfo() {
        return otherInfo;
    }

    public List<ProjectAccessUserDAO> getResult() {
        return result;
    }
}
