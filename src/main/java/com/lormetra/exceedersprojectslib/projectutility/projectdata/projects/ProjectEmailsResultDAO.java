/*
 * Read-only view of one stored email credential: its id, address, and access and refresh tokens,
 * each returned through a getter with no setter in this class.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectEmailsResultDAO implements Serializable {

    private String accessToken;
    private String email;
    private int projectEmailCredId;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }

    public int getProjectEmailCredId() {
        return projectEmailCredId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
