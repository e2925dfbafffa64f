/*
 * Carries a question id along with the name and numeric id of who approved it; values go in
 * through setters and only the approver id can be read back.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class CorrectQuestionPost implements Serializable {

    private String approvedBy;
    private int approvedById;
    private int questionId;

    /**
     * Returns 0 when setApprovedById was never called, since int fields start at zero.
     */
    public int getApprovedById() {
        return approvedById;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public void setApprovedById(int approvedById) {
        this.approvedById = approvedById;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
