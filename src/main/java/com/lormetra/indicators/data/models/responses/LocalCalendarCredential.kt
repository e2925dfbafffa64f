package com.lormetra.indicators.data.models.responses

/**
 * Only Id is required, and CalendarId and both tokens may be null.
 */
data class LocalCalendarCredential (
    val Id: Int,
    val CalendarId: String?,
    val CalendarAccessToken: String?,
    val CalendarRefreshToken: String?
)
