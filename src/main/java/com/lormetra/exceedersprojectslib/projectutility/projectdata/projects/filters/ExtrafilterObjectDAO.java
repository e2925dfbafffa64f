/*
 * Holds single-value project filter picks: a due-on month string plus a project group id, owner id
 * and state code. Every field has only a setter; the ints stay 0 and the string stays null until
 * set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters;

import java.io.Serializable;

public class ExtrafilterObjectDAO implements Serializable {

    private String dueOnMonth;
    private int projectGroupId;
    private int projectOwner;
    private int projectState;

    public void setDueOnMonth(String dueOnMonth) {
        this.dueOnMonth = dueOnMonth;
    }

    public void setProjectGroupId(int projectGroupId) {
        this.projectGroupId = projectGroupId;
    }

    public void setProjectOwner(int projectOwner) {
        this.projectOwner = projectOwner;
    }

    public void setProjectState(int projectState) {
        this.projectState = projectState;
    }
}
