/*
 * Wraps a list of CategoriesDAO; getResult returns the stored list itself, so edits by a caller
 * change this object, and it is null until populated.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;
import java.util.List;

public class ResponseCategoriesDAO implements Serializable {

    private List<CategoriesDAO> result;

    public List<CategoriesDAO> getResult() {
        return result;
    }
}
