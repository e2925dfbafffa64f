/*
 * Carries a calendar id and its access and refresh tokens, all non-null and with no Id, unlike
 * LocalCalendarCredential, whose three calendar fields are nullable.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class LocalCalendarCredentialBody(
    @SerializedName("CalendarId") val calendarId: String,
    @SerializedName("CalendarAccessToken") val calendarAccessToken: String,
    @SerializedName("CalendarRefreshToken") val calendarRefreshToken: String
)
