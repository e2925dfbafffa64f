/*
 * Holds the filter for a risk list: status codes and their titles as two separate lists. Both
 * setters keep the caller's list reference rather than a copy.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.util.List;

/**
 * <b>Purpose</b> : Filter object of risk list.<br>
 */
public class RisksFilterObjectDAO extends BaseDAO {
    /**
     * Nothing ties this list to riskStatusTitles, so the two may differ in length or order unless
     * the caller keeps them aligned.
     */
    private List<Integer> riskStatus;
    private List<String> riskStatusTitles;
    /**
     * Resolves to "RisksFilterObjectDAO".
     */
    public static String BUNDLE_KEY = RisksFilterObjectDAO.class.getSimpleName();


    public List<String> getRiskStatusTitles() {
        return riskStatusTitles;
    }

    public void setRiskStatusTitles(List<String> riskStatusTitles) {
        this.riskStatusTitles = riskStatusTitles;
    }

    public List<Integer> getRiskStatus() {
        return riskStatus;
    }

    public void setRiskStatus(List<Integer> riskStatus) {
        this.riskStatus = riskStatus;
    }
}
