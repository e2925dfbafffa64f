package com.belralor.lormetra.features.main.simplestrataactivites;

import java.io.Serializable;

/**
 * The location of a calendar event: {"displayName"}.
 */
public class Location implements Serializable {

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
