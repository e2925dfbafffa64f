/*
 * Wraps a list of EventDataModel as one response bean; the list field is public, so callers may
 * read or reassign it besides using the getter.
 */
package com.belralor.lormetra.core.ion.responsebeans.events;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * A list answer of the API, as one bean.
 */
public class EventsResponseBean extends BaseNetworkResponseBean {
    public ArrayList<EventDataModel> eventDataModelArrayList;

    public EventsResponseBean(ArrayList<EventDataModel> eventDataModelArrayList) {
        this.eventDataModelArrayList = eventDataModelArrayList;
    }

    public ArrayList<EventDataModel> getEventDataModelArrayList() {
        return eventDataModelArrayList;
    }
}
