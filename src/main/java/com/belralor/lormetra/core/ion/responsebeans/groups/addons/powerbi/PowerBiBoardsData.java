/*
 * Maps one dashboard or report object of a Power BI list by its camelCase keys; it is
 * Serializable, so Java serialization can carry a chosen board whole.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Power BI dashboard or report: its id, names, embed address and the workspace (group) it belongs to.
 */
public class PowerBiBoardsData implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("embedUrl")
    @Expose
    private String embedUrl;
    @SerializedName("groupId")
    @Expose
    private String groupId;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * groupId is the only field with a setter, so it is the one field code can set after Gson has
     * filled the rest.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
