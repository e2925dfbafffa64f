package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user part of the EngagementPro sign-in request: the Idenedi access token as its unique key.
 */
public class UserInfo {
    @SerializedName("UniqueKey")
    @Expose
    private String uniqueKey;

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
}
