/*
 * Carries a list of form type names through a setter only. The given list reference is stored, not
 * copied.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads;

import java.io.Serializable;
import java.util.List;

public class LoadCreateProjectPostDAO implements Serializable {

    private List<String> formTypeArray;

    public void setFormTypeArray(List<String> formTypeArray) {
        this.formTypeArray = formTypeArray;
    }
}
