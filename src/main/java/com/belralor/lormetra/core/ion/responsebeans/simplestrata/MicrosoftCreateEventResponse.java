package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The calendar event that Microsoft Graph answers after creating one.
 */
public class MicrosoftCreateEventResponse {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("webLink")
    @Expose
    private String webLink;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getWebLink() {
        return webLink;
    }
}
