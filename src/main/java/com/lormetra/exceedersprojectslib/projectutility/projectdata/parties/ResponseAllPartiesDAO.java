/*
 * Extends ResponseDAO with a list of AllPartiesDAO entries and an int named otherObject, each
 * stored and read through plain accessors.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.parties;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class ResponseAllPartiesDAO extends ResponseDAO {
    public static String BUNDLE_KEY = "ResponseAllPartiesDAO";
    private int otherObject;
    /**
     * Kept by reference, so changes made to the list returned by getResult show in this object;
     * null until setResult is called.
     */
    private List<AllPartiesDAO> result;

    public int getOtherObject() {
        return otherObject;
    }

    public void setOtherObject(int otherObject) {
        this.otherObject = otherObject;
    }

    public List<AllPartiesDAO> getResult() {
        return result;
    }

    public void setResult(List<AllPartiesDAO> result) {
        this.result = result;
    }
}
