/*
 * Wraps a list of ProjectMiniResultDAO entries, each a project id and name; null when unset.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;
import java.util.List;

public class ResponseProjectMiniResultDAO implements Serializable {

    private List<ProjectMiniResultDAO> result;

    public List<ProjectMiniResultDAO> getResult() {
        return result;
    }
}
