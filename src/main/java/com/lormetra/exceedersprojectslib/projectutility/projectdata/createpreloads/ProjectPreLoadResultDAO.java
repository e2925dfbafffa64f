/*
 * Top-level holder whose result is a list of PreLoadResultDAO groups. The list is read-only here
 * and null until filled.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads;

import java.io.Serializable;
import java.util.List;

public class ProjectPreLoadResultDAO implements Serializable {

    private List<PreLoadResultDAO> result;

    public List<PreLoadResultDAO> getResult() {
        return result;
    }
}
