/*
 * Serializable holder of a single int permission id, exposed only through a getter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class PermissionUserDAO implements Serializable {

    private int permissionId;

    public int getPermissionId() {
        return permissionId;
    }
}
