/*
 * Wraps one response model in a single event object, without copying or validating it.
 */
package com.belralor.lormetra.features.others.busevents;

import com.valrelia.models.pwc.ESP_LIB_PWCResponseModel;

public class MyDayTabsIterationEvent {
    private ESP_LIB_PWCResponseModel response;

    public MyDayTabsIterationEvent(ESP_LIB_PWCResponseModel response) {
        this.response = response;
    }

    public ESP_LIB_PWCResponseModel getResponse() {
        return response;
    }
}
