/*
 * Wraps a list of KeyValueDAO entries as result, readable through getResult but with no setter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.keyvalues;

import java.io.Serializable;
import java.util.List;

public class ResponseKeyValueDAO implements Serializable {

    private List<KeyValueDAO> result;

    public List<KeyValueDAO> getResult() {
        return result;
    }
}
