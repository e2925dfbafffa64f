/*
 * Serializable wrapper that carries one OutlookEmailBodyDAO in its emailAddress field, reached
 * through a getter and setter; the field is null until set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.outlook;

import java.io.Serializable;

public class OutlookEmailAddressDAO implements Serializable {
    private OutlookEmailBodyDAO emailAddress;

    public OutlookEmailBodyDAO getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(OutlookEmailBodyDAO emailAddress) {
        this.emailAddress = emailAddress;
    }
}
