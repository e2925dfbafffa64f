package com.lormetra.indicators.data.models.responses

/**
 * All three values are required non-null Strings, and no Id is sent.
 */
data class LocalCalendarCredentialBody(
    val CalendarId: String,
    val CalendarAccessToken: String,
    val CalendarRefreshToken: String
)
