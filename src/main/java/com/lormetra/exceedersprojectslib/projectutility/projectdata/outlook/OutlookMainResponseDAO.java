package com.lormetra.exceedersprojectslib.projectutility.projectdata.outlook;

import java.io.Serializable;
import java.util.List;

public class OutlookMainResponseDAO implements Serializable {

    private List<? extends OutlookEmailsDAO> value;

    public List<? extends OutlookEmailsDAO> getValue() {
        return value;
    }
}
