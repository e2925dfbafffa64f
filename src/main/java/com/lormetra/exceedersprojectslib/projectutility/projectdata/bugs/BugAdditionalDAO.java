/*
 * Holds one relatesToObject typed as Gson's LinkedTreeMap, the map Gson builds for a JSON object
 * that has no declared class. The type is raw, so callers must cast its keys and values.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs;

import com.google.gson.internal.LinkedTreeMap;
import java.io.Serializable;

public class BugAdditionalDAO implements Serializable {

    private LinkedTreeMap relatesToObject;

    public LinkedTreeMap getRelatesToObject() {
        return relatesToObject;
    }
}
