/*
 * One class carries several unrelated notifications. The type is fixed at construction, and a
 * Bundle of details can be attached afterwards through the setter, so posters attach it before
 * posting.
 */
package com.belralor.lormetra.features.others.busevents;

import android.os.Bundle;

/** A general event: its type says what happened, its data bundle carries the details. */
public class AnonymousTypeEvent {

    public enum AnonymousEventType {
        HIGHER_ACCESS_TOKEN, MEMBER_ADDED_TO_GROUP, PRODUCT_FEEDBACK_DELETE, PRODUCT_FEEDBACK_SUBMITTED,
        PRODUCT_OBJECT_UPDATED, SELECTED_GROUP_DATA_REFRESHED
    }

    private final AnonymousEventType anonymousEventType;
    /**
     * Null until setEventData is called, so receivers must cope with its absence for types posted
     * without details.
     */
    private Bundle eventData;

    public AnonymousTypeEvent(AnonymousEventType anonymousEventType) {
        this.anonymousEventType = anonymousEventType;
    }

    public AnonymousEventType getAnonymousEventType() {
        return anonymousEventType;
    }

    public Bundle getEventData() {
        return eventData;
    }

    public void setEventData(Bundle eventData) {
        this.eventData = eventData;
    }
}
