/*
 * Describes moving one set within a module's ordering. It gives the set and module ids together
 * with the set's old and new sort positions.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sets;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

public class SortSetPost extends BaseDAO implements Serializable{
    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "SortSetPost";

    private int moduleId;
    private int setId;
    /**
     * Both indices are stored as given, with no range check and no check that they differ. For
     * example, setOldSortIndex(2) followed by setNewSortIndex(0) records a move from position 2 to
     * position 0, and equal values are accepted too.
     */
    private int newSortIndex;
    private int oldSortIndex;

    // GETTER
    public int getModuleId() {
        return moduleId;
    }

    public int getSetId() {
        return setId;
    }

    public int getNewSortIndex() {
        return newSortIndex;
    }

    public int getOldSortIndex() {
        return oldSortIndex;
    }

    // SETTER
    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public void setNewSortIndex(int newSortIndex) {
        this.newSortIndex = newSortIndex;
    }

    public void setOldSortIndex(int oldSortIndex) {
        this.oldSortIndex = oldSortIndex;
    }
}
