/*
 * Serializable record of one project's email credentials: email address, access and refresh
 * tokens, the creator's name and id, its own id and the project id. Every field has a setter, but
 * only the access token has a getter here.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import java.io.Serializable;

public class ProjectEmailCreditalsPostDAO implements Serializable {

    /**
     * BUNDLE_KEY holds the class's simple name; being static, every instance shares it.
     */
    public static String BUNDLE_KEY = "ProjectEmailCreditalsPostDAO";
    /**
     * accessToken and refreshToken are plain strings kept in memory and included whenever the
     * object is serialized.
     */
    private String accessToken;
    private String createdBy;
    private int createdById;
    private String email;
    private int projectEmailCredId;
    private int projectId;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProjectEmailCredId(int projectEmailCredId) {
        this.projectEmailCredId = projectEmailCredId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
