package com.lormetra.indicators.data.models.responses;

import com.lormetra.indicators.data.models.Value;

import java.util.List;

/**
 * Microsoft Graph's answer to a calendar-view query: the events in its "value" array.
 */
public class MicrosoftResponseModel {

    private List<Value> value;

    public List<Value> getValue() {
        return value;
    }
}
