/*
 * Pairs an application id with comment text for one resubmission request. Both stay null until
 * set.
 */
package com.valrelia.models.resubmission;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_RequestResubmissionDAO  implements Serializable {
    /**
     * Boxed, so an unset id is null rather than 0.
     */
    private Integer applicationId;
    private String comments;

    public Integer getApplicationId() { return applicationId; }
    public void setApplicationId(Integer applicationId) { this.applicationId = applicationId; }
    public String getComments() { return comments; }
    public void setComments(String comments) { this.comments = comments; }
}
