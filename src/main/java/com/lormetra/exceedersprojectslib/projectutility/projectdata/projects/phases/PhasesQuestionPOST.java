/*
 * Collects a question's title, id and creator details through setters only; with no getters or
 * logic, the values are read back only by serialization or reflection, and createdOn is free-form
 * text.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class PhasesQuestionPOST implements Serializable {

    private String createdBy;
    private int createdById;
    private String createdOn;
    private int questionId;
    private String title;

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
