/*
 * Holds one calendar event's fields with getters only, so they are filled by deserialization, plus
 * four flags that the app sets and reads through the setters. The flags are transient, so Java
 * serialization skips them: a Value put into an Intent or Bundle as Serializable arrives with
 * converted, dismissed and sharedCalendar false and customCategoryColor null, and they must be set
 * again on the other side.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import java.io.Serializable;
import java.util.List;

/**
 * One calendar event as the calendar service lists it (the "value" array of its answer). converted, dismissed,
 * sharedCalendar and customCategoryColor are set by the app after the list is read.
 */
public class Value implements Serializable {

    private String id;
    private String subject;
    private String bodyPreview;
    private Body body;
    private Start start;
    private End end;
    private Location location;
    private Organizer organizer;
    private List<Attendee> attendees;
    private List<String> categories;
    /**
     * Starts false, so an answer without the field reads as no attachments. Being boxed, it can
     * still be set to null by a deserializer that meets an explicit null, so getHasAttachments can
     * return null.
     */
    private Boolean hasAttachments = false;

    /**
     * Transient, so these four fields are never written to or read from a serialized Value. Each
     * one starts at its default (false, or null for the colour) until a setter runs.
     */
    private transient boolean converted;
    private transient boolean dismissed;
    private transient boolean sharedCalendar;
    private transient String customCategoryColor;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getBodyPreview() {
        return bodyPreview;
    }

    public Body getBody() {
        return body;
    }

    public Start getStart() {
        return start;
    }

    public End getEnd() {
        return end;
    }

    public Location getLocation() {
        return location;
    }

    public Organizer getOrganizer() {
        return organizer;
    }

    public List<Attendee> getAttendees() {
        return attendees;
    }

    public List<String> getCategories() {
        return categories;
    }

    public Boolean getHasAttachments() {
        return hasAttachments;
    }

    public boolean getConverted() {
        return converted;
    }

    public void setConverted(boolean converted) {
        this.converted = converted;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public boolean isSharedCalendar() {
        return sharedCalendar;
    }

    public void setSharedCalendar(boolean sharedCalendar) {
        this.sharedCalendar = sharedCalendar;
    }

    public String getCustomCategoryColor() {
        return customCategoryColor;
    }

    public void setCustomCategoryColor(String customCategoryColor) {
        this.customCategoryColor = customCategoryColor;
    }
}
