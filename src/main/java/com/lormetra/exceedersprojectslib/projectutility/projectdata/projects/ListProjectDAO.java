/*
 * Serializable id and name pair with getters and setters; id defaults to 0 and name to null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ListProjectDAO implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
