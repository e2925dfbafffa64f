/*
 * Holds a list of ProjectsLanguageFormDAO labels as its result. The list is returned as is and is
 * null until filled.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.languages;

import java.io.Serializable;
import java.util.List;

public class ProjectsResponseLanguageFormDAO implements Serializable {

    private List<ProjectsLanguageFormDAO> result;

    public List<ProjectsLanguageFormDAO> getResult() {
        return result;
    }
}
