/*
 * Login reply that wraps one ProjectUserDAO as its result, read through getResult; the class is
 * Serializable.
 */
package com.lormetra.exceedersprojectslib.projectutility.indenedi;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;
import java.io.Serializable;

public class ProjectIdenediLoginResponseDAO implements Serializable {

    private ProjectUserDAO result;

    public ProjectUserDAO getResult() {
        return result;
    }
}
