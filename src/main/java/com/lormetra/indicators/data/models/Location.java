package com.lormetra.indicators.data.models;

import java.io.Serializable;

/**
 * The place of a calendar event as the calendar service takes it; the app sends it without a name.
 */
public class Location implements Serializable {
    private String displayName;
}
