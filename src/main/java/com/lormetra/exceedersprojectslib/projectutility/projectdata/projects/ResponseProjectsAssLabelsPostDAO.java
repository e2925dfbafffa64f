/*
 * Wraps a list of ProjectsAssLabelsDAO tag links as result; null when none is set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

public class ResponseProjectsAssLabelsPostDAO implements Serializable {

    private List<ProjectsAssLabelsDAO> result;

    public List<ProjectsAssLabelsDAO> getResult() {
        return result;
    }
}
