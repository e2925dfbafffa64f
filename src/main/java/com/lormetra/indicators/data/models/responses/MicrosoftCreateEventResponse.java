package com.lormetra.indicators.data.models.responses;

/**
 * The calendar event that Microsoft Graph answers after creating one; the screens go by the HTTP status alone.
 */
public class MicrosoftCreateEventResponse {
}
