/*
 * Holds the four values a login post adds to what ResponseDAO carries: a device registration id, a
 * device type id, an invite code and a redirect URI. Each field is written only through its
 * setter.
 */
package com.lormetra.exceedersprojectslib.projectutility.indenedi;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class ProjectIdenediLoginPostDAO extends ResponseDAO {

    private String deviceRegisterId;
    private String deviceTypeId;
    private String inviteCode;
    private String redirectUri;

    public void setDeviceRegisterId(String deviceRegisterId) {
        this.deviceRegisterId = deviceRegisterId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
