/*
 * Carries a risk id together with a status name and a status id as one serializable value, filled
 * through its setters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import java.io.Serializable;

public class RisksClosePostDAO implements Serializable {

    private int riskId;
    private String status;
    private int statusId;

    public void setRiskId(int riskId) {
        this.riskId = riskId;
    }

    /**
     * The status name and statusId are stored independently, and nothing here keeps the two in
     * agreement.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
}
