/*
 * Holds an id and name pair that is only read here; the values are 0 and null until filled.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables;

import java.io.Serializable;

public class ListSDDAO implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
