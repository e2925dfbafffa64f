/*
 * Holds the start and end bounds of the satisfaction index range that
 * ProjectPostObjectDAO.setStatisfactionIndex takes; an unset range reads 0 to 0.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters;

import java.io.Serializable;

public class ProjectFilterSatisfactionIndexPostDAO implements Serializable {

    private int indexEnd;
    private int indexStart;

    public void setIndexEnd(int indexEnd) {
        this.indexEnd = indexEnd;
    }

    public void setIndexStart(int indexStart) {
        this.indexStart = indexStart;
    }
}
