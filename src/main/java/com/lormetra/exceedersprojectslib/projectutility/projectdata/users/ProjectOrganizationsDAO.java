/*
 * Serializable, read-only organization entry with an int id, a name and a linked group id kept as
 * a String. Only getters are declared.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.users;

import java.io.Serializable;

public class ProjectOrganizationsDAO implements Serializable {

    private int id;
    private String linkedGroupId;
    private String name;

    public int getId() {
        return id;
    }

    public String getLinkedGroupId() {
        return linkedGroupId;
    }

    public String getName() {
        return name;
    }
}
