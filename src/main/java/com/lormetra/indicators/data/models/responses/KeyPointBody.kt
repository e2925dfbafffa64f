package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Dates are plain strings, not parsed; recurrenceType values are not checked here.
 */
data class KeyPointBody(
    @SerializedName("KeyResultId") val keyResultId: Int,
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("EndDate") val endDate: String,
    @SerializedName("RecurrenceType") val recurrenceType: Int
)
