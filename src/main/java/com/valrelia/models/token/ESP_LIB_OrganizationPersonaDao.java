package com.valrelia.models.token;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_OrganizationPersonaDao  implements Serializable {
    private String id;
    private String orgId;
    private String orgName;
    private String orgImageUrl;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getOrgId() { return orgId; }
    public void setOrgId(String orgId) { this.orgId = orgId; }
    public String getOrgName() { return orgName; }
    public void setOrgName(String orgName) { this.orgName = orgName; }
    public String getOrgImageUrl() { return orgImageUrl; }
    public void setOrgImageUrl(String orgImageUrl) { this.orgImageUrl = orgImageUrl; }
}
