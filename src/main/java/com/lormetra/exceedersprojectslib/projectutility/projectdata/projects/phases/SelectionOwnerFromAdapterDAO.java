/*
 * Wraps a single SelectionDAO that can only be read; no setter exists, so a new instance returns
 * null from getSelection.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import java.io.Serializable;

public class SelectionOwnerFromAdapterDAO implements Serializable {

    private SelectionDAO selection;

    public SelectionDAO getSelection() {
        return selection;
    }
}
