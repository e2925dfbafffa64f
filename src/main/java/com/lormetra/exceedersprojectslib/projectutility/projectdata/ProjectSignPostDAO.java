/*
 * Records that a user signed, or unsigned, an entity of some module at a given date string. Unlike
 * its write-only siblings, it pairs every setter with a getter, so code can read back exactly what
 * it set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class ProjectSignPostDAO implements Serializable {

    private String currentDate;
    private int entityId;
    /**
     * Starts false, so a new object reads as unsigned until setSigned(true) is called.
     */
    private boolean isSigned;
    private String module;
    private int userId;
    private String userName;

    public String getCurrentDate() {
        return currentDate;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getModule() {
        return module;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
