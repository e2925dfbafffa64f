/*
 * Holds one stored calendar credential; its calendar id and both tokens may be null.
 */
package com.belralor.lormetra.features.main.events.pwc.models

data class LocalCalendarCredential(
    val Id: Int,
    val CalendarId: String?,
    val CalendarAccessToken: String?,
    val CalendarRefreshToken: String?
)
