/*
 * Holds two read-only lists: plain Integer ids as result and AssociatedItemsDAO entries as
 * otherObject, each null unless filled outside these methods.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.List;

public class AssociatedItemsResponseDAO implements Serializable {

    private List<AssociatedItemsDAO> otherObject;
    private List<Integer> result;

    public List<AssociatedItemsDAO> getOtherObject() {
        return otherObject;
    }

    public List<Integer> getResult() {
        return result;
    }
}
