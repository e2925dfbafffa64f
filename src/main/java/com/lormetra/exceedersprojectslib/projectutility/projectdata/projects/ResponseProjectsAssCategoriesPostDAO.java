/*
 * Wraps a list of ProjectsAssCategoriesDAO links as result; getResult returns null when none is
 * set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

public class ResponseProjectsAssCategoriesPostDAO implements Serializable {

    private List<ProjectsAssCategoriesDAO> result;

    public List<ProjectsAssCategoriesDAO> getResult() {
        return result;
    }
}
