/*
 * Forms the request body for an answer to a guideline: the answer text, the creator's name and id,
 * a creation-time string, the guideline id and the answer's own id. Only guideLineAnswerId has a
 * getter; the other fields are write-only.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class AddGuideLinePost implements Serializable {

    private String answer;
    private String createdBy;
    private int createdById;
    /**
     * The creation time is a plain string; no date format is enforced here.
     */
    private String createdOn;
    private int guideLineAnswerId;
    private int guideLineId;

    public int getGuideLineAnswerId() {
        return guideLineAnswerId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setGuideLineAnswerId(int guideLineAnswerId) {
        this.guideLineAnswerId = guideLineAnswerId;
    }

    public void setGuideLineId(int guideLineId) {
        this.guideLineId = guideLineId;
    }
}
