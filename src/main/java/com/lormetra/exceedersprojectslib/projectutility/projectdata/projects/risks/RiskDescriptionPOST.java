/*
 * Holds a risk's description text together with the id of the risk it belongs to, as one
 * serializable object.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import java.io.Serializable;

public class RiskDescriptionPOST implements Serializable {

    private String description;
    private int riskId;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * riskId is a primitive int, so it reads 0 until this setter is called.
     */
    public void setRiskId(int riskId) {
        this.riskId = riskId;
    }
}
