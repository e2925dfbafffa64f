/*
 * Describes one answer to a question: its text, id, author, creation date and whether it is marked
 * as the answer can be read but have no setters, while userAction can only be written.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class PhasesQuestionsAnswersDAO implements Serializable {

    /**
     * Static, so it is shared by the class and left out of the serialized state.
     */
    public static String BUNDLE_KEY = "PhasesQuestionsAnswersDAO";
    private String answer;
    private int answerId;
    private String createdBy;
    private String createdOnDate;
    private boolean isMarkedAsAnswer;
    private String userAction;

    public String getAnswer() {
        return answer;
    }

    public int getAnswerId() {
        return answerId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOnDate() {
        return createdOnDate;
    }

    public boolean isMarkedAsAnswer() {
        return isMarkedAsAnswer;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
