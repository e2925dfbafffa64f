package com.belralor.lormetra.features.main.simplestrataactivites;

import java.io.Serializable;

/**
 * An attendee of a calendar event as the calendar service writes it: {"emailAddress": {"address", "name"}, "type"}.
 */
public class Attendee implements Serializable {
    private EmailAddress emailAddress;
    private String type;

    public EmailAddress getEmailAddress() {
        return emailAddress;
    }

    public String getType() {
        return type;
    }

    public static class EmailAddress implements Serializable {
        private String address;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }
    }
}
