/*
 * Serializable permission entry pairing an int id with a title, both readable and writable. It is
 * the element type of the permission lists in ProjectAccessUserDAO and ProjectSharedUserPostDAO.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.users;

import java.io.Serializable;

public class ProjectPermissionDAO implements Serializable {

    private int permissionId;
    private String permissionTitle;

    public int getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(int permissionId) {
        this.permissionId = permissionId;
    }

    public void setPermissionTitle(String permissionTitle) {
        this.permissionTitle = permissionTitle;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }
}
