/*
 * Wraps a RequirementFilterAssociationDAO as the result of a ResponseDAO. The result is null until
 * set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class ResponseRequirementFilterAssociationDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "ResponseRequirementFilterAssociationDAO";
    /**
     * Holds the reference it is given, without copying it.
     */
    private RequirementFilterAssociationDAO result;


    public RequirementFilterAssociationDAO getResult() {
        return result;
    }

    public void setResult(RequirementFilterAssociationDAO result) {
        this.result = result;
    }
}
