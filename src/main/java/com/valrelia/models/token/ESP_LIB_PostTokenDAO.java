/*
 * Fields of a token request. The underscored names follow the OAuth 2.0 token request parameters,
 * where grant_type decides which others matter: a password grant uses username and password, and a
 * refresh grant uses refresh_token. The rest carry a device id and the ids personaId,
 * organizationId and fbTokenId.
 */
package com.valrelia.models.token;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_PostTokenDAO  implements Serializable {
    private String client_id;
    private String grant_type;
    private String username;
    /**
     * Held as plain text, and only the password grant uses it.
     */
    private String password;
    private String scope;
    private String refresh_token;
    /**
     * Kept apart from refresh_token, and nothing here ties the two together.
     */
    private String token;
    private String deviceId;
    /**
     * Boxed, so each id left unset stays null rather than 0.
     */
    private Integer personaId;
    private Integer organizationId;
    private Integer fbTokenId;

    public String getClient_id() { return client_id; }
    public void setClient_id(String client_id) { this.client_id = client_id; }
    public String getGrant_type() { return grant_type; }
    public void setGrant_type(String grant_type) { this.grant_type = grant_type; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getScope() { return scope; }
    public void setScope(String scope) { this.scope = scope; }
    public String getRefresh_token() { return refresh_token; }
    public void setRefresh_token(String refresh_token) { this.refresh_token = refresh_token; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public Integer getPersonaId() { return personaId; }
    public void setPersonaId(Integer personaId) { this.personaId = personaId; }
    public Integer getOrganizationId() { return organizationId; }
    public void setOrganizationId(Integer organizationId) { this.organizationId = organizationId; }
    public Integer getFbTokenId() { return fbTokenId; }
    public void setFbTokenId(Integer fbTokenId) { this.fbTokenId = fbTokenId; }
}
