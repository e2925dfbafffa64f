/*
 * Organisation identity for a persona: ids plus the organisation's name and image URL, with the
 * nested Personas type for list entries. The outer class keeps fields named like their keys. The
 * nested class maps the keys orgName and orgImageUrl into differently named fields through Gson's
 * SerializedName, so its Java names and its JSON names differ.
 */
package com.valrelia.models.token;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_OrganizationPersonaDao  implements Serializable {
    /**
     * Ids are kept as strings here, so no numeric parsing is done.
     */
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

    /** One organization and role the signed-in user may act for (the token's personas list). */
    public static class Personas implements Serializable {
        private String id;
        private String type;
        private String name;
        private String orgId;
        /**
         * The annotation binds the JSON key orgName to this field. Renaming the field keeps the
         * mapping, while changing the key string breaks it.
         */
        @SerializedName("orgName")
        private String organizationName;
        /**
         * Same binding for orgImageUrl, whatever the field is called.
         */
        @SerializedName("orgImageUrl")
        private String imagerUrl;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getOrgId() { return orgId; }
        public void setOrgId(String orgId) { this.orgId = orgId; }
        public String getOrganizationName() { return organizationName; }
        public void setOrganizationName(String organizationName) { this.organizationName = organizationName; }
        public String getImagerUrl() { return imagerUrl; }
        public void setImagerUrl(String imagerUrl) { this.imagerUrl = imagerUrl; }
    }
}
