package com.lormetra.attachmentdata;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Base of the file server's data objects; toJson gives the body as it is posted.
 */
public class BaseDAO implements Serializable {

    public String toJson() {
        return new Gson().toJson(this);
    }
}
