/*
 * Groups the LoadResultDAO options under a single form type name. ProjectPreLoadResultDAO holds a
 * list of these groups.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads;

import java.io.Serializable;
import java.util.List;

public class PreLoadResultDAO implements Serializable {

    private String formType;
    private List<LoadResultDAO> result;

    public String getFormType() {
        return formType;
    }

    public List<LoadResultDAO> getResult() {
        return result;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    /**
     * Stores the given list reference, so later changes to that list also show through getResult.
     */
    public void setResult(List<LoadResultDAO> result) {
        this.result = result;
    }
}
