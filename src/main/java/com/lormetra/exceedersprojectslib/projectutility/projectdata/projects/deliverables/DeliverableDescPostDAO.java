/*
 * Pairs a deliverable id with a description string; the id is write-only here, and the description
 * can be read back through getDescription.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables;

import java.io.Serializable;

public class DeliverableDescPostDAO implements Serializable {

    private int deliverableId;
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDeliverableId(int deliverableId) {
        this.deliverableId = deliverableId;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
