/*
 * Carries the risk totals split by status: total, open and closed. It extends ResponseDAO, so it
 * also has the common response fields, and each count is a plain int behind a getter and setter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

/**
 * <b>Purpose</b> : Data Access Object to store Risks count with status wise.<br>
 */
public class RisksCountDAO extends ResponseDAO {
    public static String BUNDLE_KEY = RisksCountDAO.class.getSimpleName();
    /**
     * The three counts are set on their own; nothing here makes total equal open plus closed, so
     * both 5, 3, 2 and 5, 3, 3 are accepted. Any count never set reads 0.
     */
    private int totalRiskCount,openRiskCount,closedRiskCount;

    public int getTotalRiskCount() {
        return totalRiskCount;
    }

    public void setTotalRiskCount(int totalRiskCount) {
        this.totalRiskCount = totalRiskCount;
    }

    public int getOpenRiskCount() {
        return openRiskCount;
    }

    public void setOpenRiskCount(int openRiskCount) {
        this.openRiskCount = openRiskCount;
    }

    public int getClosedRiskCount() {
        return closedRiskCount;
    }

    public void setClosedRiskCount(int closedRiskCount) {
        this.closedRiskCount = closedRiskCount;
    }
}
