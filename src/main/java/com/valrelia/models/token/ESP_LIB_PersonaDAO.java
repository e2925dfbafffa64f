/*
 * A persona with an organisation id, name and image URL, a type, and locales. All are strings and
 * null until set.
 */
package com.valrelia.models.token;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_PersonaDAO  implements Serializable {
    /**
     * The same keys as the organisation persona, plus type and locales.
     */
    private String id;
    private String orgId;
    private String orgName;
    private String orgImageUrl;
    private String type;
    /**
     * A single string rather than a list, so any splitting into several locales happens outside
     * this class.
     */
    private String locales;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getOrgId() { return orgId; }
    public void setOrgId(String orgId) { this.orgId = orgId; }
    public String getOrgName() { return orgName; }
    public void setOrgName(String orgName) { this.orgName = orgName; }
    public String getOrgImageUrl() { return orgImageUrl; }
    public void setOrgImageUrl(String orgImageUrl) { this.orgImageUrl = orgImageUrl; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getLocales() { return locales; }
    public void setLocales(String locales) { this.locales = locales; }
}
