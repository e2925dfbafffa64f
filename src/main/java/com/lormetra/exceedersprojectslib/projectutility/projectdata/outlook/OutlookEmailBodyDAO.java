/*
 * Holds an address, content and name as three read-only strings. OutlookEmailsDAO uses it as its
 * body.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.outlook;

import java.io.Serializable;

public class OutlookEmailBodyDAO implements Serializable {

    private String address;
    private String content;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }
}
