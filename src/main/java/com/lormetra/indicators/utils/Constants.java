package com.lormetra.indicators.utils;

/**
 * Microsoft sign-in settings: the Graph permissions asked for when the user connects an Outlook calendar, whose
 * events the calendar screens read and create.
 */
public final class Constants {

    public static final String[] SCOPES = {"https://graph.microsoft.com/User.Read", "https://graph.microsoft.com/Calendars.ReadWrite"};

    private Constants() {
    }
}
