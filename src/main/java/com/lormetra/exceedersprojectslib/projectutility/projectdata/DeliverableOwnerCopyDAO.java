/*
 * Mostly read-only holder of owner, platform and stage names. The platforms field holds more
 * entries of this same type, so one object can head a tree of entries.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;
import java.util.List;

public class DeliverableOwnerCopyDAO implements Serializable {

    /**
     * This flag has only a getter, so it stays false unless deserialization sets it.
     */
    private boolean isCheckboxMarked;
    private String ownerName;
    private String platformName;
    private List<DeliverableOwnerCopyDAO> platforms;
    private String stageName;

    public String getOwnerName() {
        return ownerName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public List<DeliverableOwnerCopyDAO> getPlatforms() {
        return platforms;
    }

    public String getStageName() {
        return stageName;
    }

    public boolean isCheckboxMarked() {
        return isCheckboxMarked;
    }

    /**
     * The list is stored as given, so later changes the caller makes to it show through
     * getPlatforms.
     */
    public void setPlatforms(List<DeliverableOwnerCopyDAO> platforms) {
        this.platforms = platforms;
    }
}
