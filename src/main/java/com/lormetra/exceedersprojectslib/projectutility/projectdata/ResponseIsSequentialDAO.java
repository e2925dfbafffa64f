/*
 * Holds a Boolean result that is true, false or null when unset, so unboxing it to boolean without
 * a null check throws.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

public class ResponseIsSequentialDAO extends ResponseDAO {

    public static String BUNDLE_KEY = "ResponseIsSequentialDAO";
    Boolean result;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
