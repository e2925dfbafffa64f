/*
 * Wraps a single boxed Integer result; getResult returns null when no value was filled in.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import java.io.Serializable;

public class PhasesDocumentDetailResponseDAO implements Serializable {

    private Integer result;

    public Integer getResult() {
        return result;
    }
}
