/*
 * Wraps a list of SetsDAO entries as a response object. setResult stores the given list reference
 * itself, so later changes to that list show through getResult.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sets;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class ResponseSetsDAO extends ResponseDAO {
    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "ResponseSetsDAO";
    private List<SetsDAO> result;

    public List<SetsDAO> getResult() {
        return result;
    }

    public void setResult(List<SetsDAO> result) {
        this.result = result;
    }
}
