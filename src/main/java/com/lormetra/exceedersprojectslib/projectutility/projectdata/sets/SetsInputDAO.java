package com.lormetra.exceedersprojectslib.projectutility.projectdata.sets;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

public class SetsInputDAO extends BaseDAO implements Serializable{
    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "SetsInputDAO";

    /**
     * With isSelection() and setSelection the bean property is selection, not isSelection.
     */
    private boolean isSelection;

    /**
     * Keeps a no-arg constructor available even if another constructor is added.
     */
    public SetsInputDAO(){}

    // GETTER
    public boolean isSelection() {
        return isSelection;
    }

    // SETTER
    public void setSelection(boolean selection) {
        isSelection = selection;
    }
}
