/*
 * Serializable request holding a list of integer share ids. The list is set through the only
 * setter, and there is no getter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.users;

import java.io.Serializable;
import java.util.List;

public class ProjectDeleteSharedUserPostDAO implements Serializable {

    public static String BUNDLE_KEY = "ProjectDeleteSharedUserPostDAO";
    /**
     * Integers here, while ProjectAccessUserDAO and ProjectSharedUserPostDAO keep a share id as a
     * String.
     */
    private List<Integer> projectShareId;

    public void setProjectShareId(List<Integer> projectShareId) {
        this.projectShareId = projectShareId;
    }
}
