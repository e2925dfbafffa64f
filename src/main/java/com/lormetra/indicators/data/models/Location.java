package com.lormetra.indicators.data.models;

import java.io.Serializable;

/**
 * The place of a calendar event as the calendar service writes it; the app sends it without a name and reads
 * the name of listed events.
 */
public class Location implements Serializable {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
