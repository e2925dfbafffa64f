package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

/**
 * One person named in a role of a responsibility matrix. A role (responsible, accountable,
 * consulted, informed) is sent and received as a JSON array of these.
 */
public class MatrixTagsDAO implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
