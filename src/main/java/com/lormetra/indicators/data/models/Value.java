package com.lormetra.indicators.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * One calendar event as Microsoft Graph lists it (the "value" array of its answer). converted and dismissed are
 * the app's own marks, not read from the answer.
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
    private transient boolean converted;
    private transient boolean dismissed;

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

    public boolean getConverted() {
        return converted;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /**
     * The event's organizer: {"emailAddress": {"address", "name"}}.
     */
    public static class Organizer implements Serializable {
        private Attendee.EmailAddress emailAddress;

        public Attendee.EmailAddress getEmailAddress() {
            return emailAddress;
        }
    }
}
