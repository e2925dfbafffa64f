/*
 * Holds a token response: the access and refresh tokens with their type and lifetime, plus role,
 * email, password, personas, organisation id and applicant persona id. The underscored names match
 * the OAuth 2.0 token response keys. All values are strings except the boxed lifetime.
 */
package com.valrelia.models.token;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_TokenDAO  implements Serializable {
    private String access_token;
    private String refresh_token;
    private String token_type;
    private String role;
    private String email;
    private String password;
    /**
     * The personas arrive as one string, unlike the typed Personas class, so any structure inside
     * it is not parsed here.
     */
    private String personas;
    private String organizationId;
    private String applicantPersonaId;
    /**
     * Lifetime in seconds, as OAuth 2.0 defines expires_in. It is boxed, so a response without it
     * gives null.
     */
    private Integer expires_in;

    public String getAccess_token() { return access_token; }
    public void setAccess_token(String access_token) { this.access_token = access_token; }
    public String getRefresh_token() { return refresh_token; }
    public void setRefresh_token(String refresh_token) { this.refresh_token = refresh_token; }
    public String getToken_type() { return token_type; }
    public void setToken_type(String token_type) { this.token_type = token_type; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getPersonas() { return personas; }
    public void setPersonas(String personas) { this.personas = personas; }
    public String getOrganizationId() { return organizationId; }
    public void setOrganizationId(String organizationId) { this.organizationId = organizationId; }
    public String getApplicantPersonaId() { return applicantPersonaId; }
    public void setApplicantPersonaId(String applicantPersonaId) { this.applicantPersonaId = applicantPersonaId; }
    public Integer getExpires_in() { return expires_in; }
    public void setExpires_in(Integer expires_in) { this.expires_in = expires_in; }
    /**
     * A static key string for this object's Bundle entry, shared by all instances.
     */
    public static String BUNDLE_KEY = "TokenDAO";
}
