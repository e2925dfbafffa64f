/*
 * Wraps a list of AllLabelsDAO with no setter; the list stays null until populated, so callers
 * need a null check.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;
import java.util.List;

public class ResponseAllLabelsDAO implements Serializable {

    private List<AllLabelsDAO> result;

    public List<AllLabelsDAO> getResult() {
        return result;
    }
}
