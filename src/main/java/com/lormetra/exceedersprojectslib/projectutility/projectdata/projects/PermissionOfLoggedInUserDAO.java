/*
 * Read-only pair of a role string and a list of PermissionUserDAO entries, each of which exposes
 * only a permission id.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

public class PermissionOfLoggedInUserDAO implements Serializable {

    private List<PermissionUserDAO> permissions;
    private String role;

    public List<PermissionUserDAO> getPermissions() {
        return permissions;
    }

    public String getRole() {
        return role;
    }
}
