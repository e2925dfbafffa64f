/*
 * Read-only holder of one version string, which stays null unless something fills the field
 * without a setter.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class VersionDAO implements Serializable {

    private String version;

    public String getVersion() {
        return version;
    }
}
