/*
 * Serializable, read-only record of one user's access to a project: first and last name, user id,
 * role name, role id, role description, a share id and a list of ProjectPermissionDAO permissions.
 * Only getters are declared.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.users;

import java.io.Serializable;
import java.util.List;

public class ProjectAccessUserDAO implements Serializable {

    /**
     * Public static and not final. It holds the class's simple name as a string.
     */
    public static String BUNDLE_KEY = "ProjectAccessUserDAO";
    private String descriptionOfRole;
    private List<ProjectPermissionDAO> permissions;
    private String projectShareId;
    private String role;
    private int roleId;
    private String userFirstName;
    private int userId;
    private String userLastName;

    public String getDescriptionOfRole() {
        return descriptionOfRole;
    }

    public List<ProjectPermissionDAO> getPermissions() {
        return permissions;
    }

    public String getProjectShareId() {
        return projectShareId;
    }

    public String getRole() {
        return role;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserLastName() {
        return userLastName;
    }
}
