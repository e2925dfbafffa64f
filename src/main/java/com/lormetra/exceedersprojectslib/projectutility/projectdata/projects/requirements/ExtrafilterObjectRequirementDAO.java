/*
 * Holds three int filter values, priority, set and state, written through setters only; each
 * defaults to 0 when left unset.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements;

import java.io.Serializable;

public class ExtrafilterObjectRequirementDAO implements Serializable {

    private int priority;
    private int set;
    private int state;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSet(int set) {
        this.set = set;
    }

    public void setState(int state) {
        this.state = state;
    }
}
