/*
 * Owner id and name that can be set and read, plus platform and stage names that can only be set.
 * The last two leave only through serialization.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class OwnerDAO implements Serializable {

    /**
     * The id defaults to 0 and the names to null until they are set.
     */
    private int ownerId;
    private String ownerName;
    private String platformName;
    private String stageName;

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
