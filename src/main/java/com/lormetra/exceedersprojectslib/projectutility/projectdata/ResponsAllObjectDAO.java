/*
 * Adds an Integer result to ResponseDAO; getResult unboxes it to int, so it throws
 * NullPointerException when no result was set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

public class ResponsAllObjectDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "ResponsAllObjectDAO";
    private Integer result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
