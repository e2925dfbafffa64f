/*
 * Read-only category holder that pairs a numeric type id with its text; neither field can be set
 * here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class CategoriesDAO implements Serializable {

    private int typeId;
    private String typeText;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeText() {
        return typeText;
    }
}
