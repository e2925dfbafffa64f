package com.belralor.lormetra.features.others.busevents;

/** Posted when a post changed; the status says how ("refresh"). */
public class PostUpdateCallEvent {

    private final String eventStatus;
    private final Object data;

    public PostUpdateCallEvent(String eventStatus, Object data) {
        this.eventStatus = eventStatus;
        this.data = data;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public Object getData() {
        return data;
    }
}
