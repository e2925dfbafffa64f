package com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance;

import java.io.Serializable;

public class AddCriteraPostDAO implements Serializable {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
