package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Base of the data objects the project API sends and receives; toJson gives the body as it is posted.
 */
public class BaseDAO implements Serializable {

    public String toJson() {
        return new Gson().toJson(this);
    }
}
