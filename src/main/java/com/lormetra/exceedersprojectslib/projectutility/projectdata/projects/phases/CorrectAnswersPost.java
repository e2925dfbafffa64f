/*
 * Holds an answer id, whether it is marked as the answer, and the name and numeric id of who
 * marked it; values go in only through setters, and only the mark flag can be read back.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class CorrectAnswersPost implements Serializable {

    private int answerId;
    private boolean isMarkedAsAnswer;
    private boolean markedAsAnswer;
    private String markedAsAnswerBy;
    private int markedAsAnswerById;

    public boolean isMarkedAsAnswer() {
        return isMarkedAsAnswer;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    /**
     * Writes isMarkedAsAnswer, the field that isMarkedAsAnswer() returns, so a value set here is
     * the one read back there.
     */
    public void setMarkedAsAnswer(boolean markedAsAnswer) {
        this.isMarkedAsAnswer = markedAsAnswer;
    }

    public void setMarkedAsAnswerBy(String markedAsAnswerBy) {
        this.markedAsAnswerBy = markedAsAnswerBy;
    }

    public void setMarkedAsAnswerById(int markedAsAnswerById) {
        this.markedAsAnswerById = markedAsAnswerById;
    }
}
