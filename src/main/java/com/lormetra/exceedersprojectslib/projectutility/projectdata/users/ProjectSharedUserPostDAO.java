/*
 * Serializable request describing one user's share on a project. It holds the creator id and
 * creation time, two description strings, the project, user and share ids, a role string, and
 * permissions given both as integer ids and as ProjectPermissionDAO objects. Every field has a
 * setter. userId is the only field with a getter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.users;

import java.io.Serializable;
import java.util.List;

public class ProjectSharedUserPostDAO implements Serializable {

    private int createdById;
    private String createdOn;
    private String desc;
    private String describe;
    /**
     * This id list and the permissions list below are stored as given. The class does not check
     * that they name the same permissions.
     */
    private List<Integer> permissionList;
    private List<ProjectPermissionDAO> permissions;
    private int projectId;
    private String projectShareId;
    private int userId;
    private String userRole;

    public int getUserId() {
        return userId;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setPermissionList(List<Integer> permissionList) {
        this.permissionList = permissionList;
    }

    public void setPermissions(List<ProjectPermissionDAO> permissions) {
        this.permissions = permissions;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectShareId(String projectShareId) {
        this.projectShareId = projectShareId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
