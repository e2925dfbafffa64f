/*
 * Assigns an owner to a deliverable by owner id and display name, with a getter and a setter for
 * each of the three fields.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables;

import java.io.Serializable;

public class DeliverableOwnerPostDAO implements Serializable {

    private int deliverableId;
    /**
     * ownerId and ownerName are set separately, so nothing here keeps the name matched to the id.
     */
    private int ownerId;
    private String ownerName;

    public int getDeliverableId() {
        return deliverableId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setDeliverableId(int deliverableId) {
        this.deliverableId = deliverableId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
