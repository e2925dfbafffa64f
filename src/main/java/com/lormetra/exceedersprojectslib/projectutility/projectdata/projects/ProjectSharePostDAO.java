/*
 * Carries the data for sharing a project: an invite code, the project title, the group value in
 * groupIdenedi and a user email, all as strings. Each accessor is a direct field read or write,
 * with no format check on the email or the code, and each field is null until set.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class ProjectSharePostDAO extends BaseDAO {

    public static String BUNDLE_KEY = "ProjectSharePostDAO";
    private String inviteCode;
    private String projectTitle;
    private String groupIdenedi;

    private String userEmail;

    public String getGroupIdenedi() {
        return groupIdenedi;
    }

    public void setGroupIdenedi(String groupIdenedi) {
        this.groupIdenedi = groupIdenedi;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
