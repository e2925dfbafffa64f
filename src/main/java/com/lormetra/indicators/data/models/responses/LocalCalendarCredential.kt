package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Only id is required, and calendarId and both tokens may be null.
 */
data class LocalCalendarCredential (
    @SerializedName("Id") val id: Int,
    @SerializedName("CalendarId") val calendarId: String?,
    @SerializedName("CalendarAccessToken") val calendarAccessToken: String?,
    @SerializedName("CalendarRefreshToken") val calendarRefreshToken: String?
)
