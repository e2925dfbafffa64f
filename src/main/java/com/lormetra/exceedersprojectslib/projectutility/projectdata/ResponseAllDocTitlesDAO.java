/*
 * Wraps a list of DocTitlesDAO as its result and extends BaseDAO rather than ResponseDAO; the list
 * reference is stored and returned as is.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.util.List;

public class ResponseAllDocTitlesDAO extends BaseDAO {
    public static String BUNDLE_KEY = "ResponseAllDocTitlesDAO";
    private List<DocTitlesDAO> result;


    public List<DocTitlesDAO> getResult() {
        return result;
    }

    public void setResult(List<DocTitlesDAO> result) {
        this.result = result;
    }
}
