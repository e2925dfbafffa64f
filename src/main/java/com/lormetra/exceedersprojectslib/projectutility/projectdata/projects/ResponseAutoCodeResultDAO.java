/*
 * Holds a single string result, readable only through getResult and null when unset.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ResponseAutoCodeResultDAO implements Serializable {

    private String result;

    public String getResult() {
        return result;
    }
}
