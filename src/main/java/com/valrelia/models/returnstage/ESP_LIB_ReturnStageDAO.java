/*
 * Records a stage return for an application: the stage to move to, the assessment involved,
 * comments, and who created the record and when.
 */
package com.valrelia.models.returnstage;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_ReturnStageDAO  implements Serializable {

    /**
     * The creation time and the creator are both plain strings, so no date format or user id
     * format is enforced here.
     */
    private String createdOn;
    public String getCreatedOn() { return createdOn; }
    public void setCreatedOn(String createdOn) { this.createdOn = createdOn; }
    private String createdBy;
    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }

    private Integer applicationId;
    /**
     * All ids are boxed Integers, so an unset id stays null rather than 0.
     */
    private Integer stageToMoveId;
    private Integer assessmentId;
    private String comments;

    public Integer getApplicationId() { return applicationId; }
    public void setApplicationId(Integer applicationId) { this.applicationId = applicationId; }
    public Integer getStageToMoveId() { return stageToMoveId; }
    public void setStageToMoveId(Integer stageToMoveId) { this.stageToMoveId = stageToMoveId; }
    public Integer getAssessmentId() { return assessmentId; }
    public void setAssessmentId(Integer assessmentId) { this.assessmentId = assessmentId; }
    public String getComments() { return comments; }
    public void setComments(String comments) { this.comments = comments; }
}
