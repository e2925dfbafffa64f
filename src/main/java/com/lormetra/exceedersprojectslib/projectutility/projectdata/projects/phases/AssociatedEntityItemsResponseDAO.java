/*
 * Wraps a list of AssociatedEntityItemsDAO pairs as result, readable through getResult with no
 * setter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;
import java.util.List;

public class AssociatedEntityItemsResponseDAO implements Serializable {

    private List<AssociatedEntityItemsDAO> result;

    public List<AssociatedEntityItemsDAO> getResult() {
        return result;
    }
}
