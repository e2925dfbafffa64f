/*
 * Holds a list of OutlookEmailsDAO under the name value, not result as the other response holders
 * do.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.outlook;

import java.io.Serializable;
import java.util.List;

public class OutlookMainResponseDAO implements Serializable {

    private List<OutlookEmailsDAO> value;

    public List<OutlookEmailsDAO> getValue() {
        return value;
    }
}
