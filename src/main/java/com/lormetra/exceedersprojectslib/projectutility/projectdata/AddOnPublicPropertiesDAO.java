/*
 * Read-only holder of a base URL and an organization id; with no setters, its fields are filled
 * only from outside the class, as by deserialization.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class AddOnPublicPropertiesDAO implements Serializable {

    private String baseURL;
    private String organziationId;

    public String getBaseURL() {
        return baseURL;
    }

    public String getOrganziationId() {
        return organziationId;
    }
}
