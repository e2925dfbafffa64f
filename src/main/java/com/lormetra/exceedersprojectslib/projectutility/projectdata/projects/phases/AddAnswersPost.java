/*
 * Forms the request body for one answer: its text, an answer id, the creator's name and id, a
 * creation-time string and the question it belongs to, all write-only.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class AddAnswersPost implements Serializable {

    private String answer;
    private int answerId;
    private String createdBy;
    private int createdById;
    private String createdOn;
    /**
     * A boxed Integer, so the question id can be left null, while answerId and createdById fall
     * back to 0.
     */
    private Integer questionId;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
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

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }
}
