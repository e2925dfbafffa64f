/*
 * Wraps a list of risk ids in a serializable object; the setter keeps the list reference it is
 * given, without copying it.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import java.io.Serializable;
import java.util.List;

public class RisksConvertIssueDAO implements Serializable {

    private List<Integer> riskIds;

    public void setRiskIds(List<Integer> riskIds) {
        this.riskIds = riskIds;
    }
}
