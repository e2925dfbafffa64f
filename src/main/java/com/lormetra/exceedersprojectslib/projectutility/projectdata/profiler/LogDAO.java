/*
 * Top-level record of one profiling session: environment, tenant, platform and region, the
 * signed-in user's id, name, role and organization, the feature being profiled, a creation
 * timestamp and the ordered list of ActionDAO steps. ProfilerSingleton builds one instance per
 * session, then appends and updates actions in place through getActions.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.profiler;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;
import java.util.List;

public class LogDAO extends BaseDAO implements Serializable {
    public static String BUNDLE_KEY = "LogDAO";


    /**
     * Filled with a generated unique value when the profiler starts a session.
     */
    private String Id;
    private String Environment;
    private String Tenant;
    private String Platform;
    private String Region;
    private String UserId;
    private String UserFullName;
    private String Role;
    private String Organization;
    private String Feature;
    private String CreatedDate;
    /**
     * Steps in order of their index; the profiler addresses entries by position, so inserting one
     * shifts every later entry up by one.
     */
    private List<ActionDAO> Actions;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }
    public String getEnvironment() {
        return Environment;
    }

    public void setEnvironment(String environment) {
        this.Environment = environment;
    }
    public String getTenant() {
        return Tenant;
    }

    public void setTenant(String tenant) {
        this.Tenant = tenant;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        this.Platform = platform;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        this.Region = region;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getUserFullName() {
        return UserFullName;
    }

    public void setUserFullName(String userFullName) {
        this.UserFullName = userFullName;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        this.Role = role;
    }

    public String getOrganization() {
        return Organization;
    }

    public void setOrganization(String organization) {
        this.Organization = organization;
    }

    public String getFeature() {
        return Feature;
    }

    public void setFeature(String feature) {
        this.Feature = feature;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.CreatedDate = createdDate;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or change entries alter this
     * log directly.
     */
    public List<ActionDAO> getActions() {
        return Actions;
    }

    /**
     * Keeps the given reference as is; passing null leaves the log with no list, and the
     * profiler's update methods then skip their work.
     */
    public void setActions(List<ActionDAO> actions) {
        this.Actions = actions;
    }
}
