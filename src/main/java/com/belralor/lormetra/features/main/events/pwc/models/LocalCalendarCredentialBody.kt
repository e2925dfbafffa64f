/*
 * Carries a calendar id and access and refresh tokens, none of which may be null.
 */
package com.belralor.lormetra.features.main.events.pwc.models

data class LocalCalendarCredentialBody(
    val CalendarId: String,
    val CalendarAccessToken: String,
    val CalendarRefreshToken: String
)
