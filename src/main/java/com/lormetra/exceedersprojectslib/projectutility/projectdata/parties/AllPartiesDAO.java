/*
 * One party entry: association and party ids, a description, a role name, a title, a default flag
 * and a userAction string.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.parties;

import java.io.Serializable;

public class AllPartiesDAO implements Serializable {

    /**
     * associationId and partyId are Integer, so either may be null. Unboxing a null one into an
     * int throws a NullPointerException.
     */
    private Integer associationId;
    private String description;
    private boolean isDefault;
    private Integer partyId;
    private String roleName;
    private String title;
    private String userAction;

    public Integer getAssociationId() {
        return associationId;
    }

    public String getDescription() {
        return description;
    }

    public Integer getPartyId() {
        return partyId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAction() {
        return userAction;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * userAction is the only field with a setter, so it is the one value callers can change here.
     */
    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }
}
