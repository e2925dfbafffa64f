/*
 * Exposes a plan id, title and description through getters only; commPlanId reads 0 and both
 * strings read null when nothing filled them.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

/**
 * One communication plan of a phase.
 */
public class PhasesCommunicationDAO implements Serializable {

    private int commPlanId;
    private String title;
    private String description;

    public int getCommPlanId() {
        return commPlanId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
