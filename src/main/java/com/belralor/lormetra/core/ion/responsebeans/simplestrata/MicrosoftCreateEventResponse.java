package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The calendar event that Microsoft Graph answers after creating one: its id.
 */
public class MicrosoftCreateEventResponse {
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
