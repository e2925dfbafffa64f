/*
 * Serializable pair of start and due date strings with getters and setters. The values are stored
 * as given, with no parsing, format check or ordering check between the two.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import java.io.Serializable;

public class TimeFramesDAO implements Serializable {

    private String dueDate;
    private String startDate;

    public String getDueDate() {
        return dueDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
