/*
 * Read-only pair of a type string and a nested AddOnPublicPropertiesDAO; with no setters, both
 * stay null unless deserialization fills them.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class AddOnResponseDAO implements Serializable {

    private AddOnPublicPropertiesDAO publicProperties;
    private String type;

    public AddOnPublicPropertiesDAO getPublicProperties() {
        return publicProperties;
    }

    public String getType() {
        return type;
    }
}
