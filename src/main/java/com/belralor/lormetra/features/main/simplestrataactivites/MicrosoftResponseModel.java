package com.belralor.lormetra.features.main.simplestrataactivites;

import java.util.List;

/**
 * The calendar service's answer to a calendar-view query: the events in its "value" array.
 */
public class MicrosoftResponseModel {

    private List<Value> value;

    public List<Value> getValue() {
        return value;
    }
}
