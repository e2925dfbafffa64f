package com.lormetra.indicators.data.models.responses

/**
 * Dates are plain strings, not parsed; RecurrenceType values are not checked here.
 */
data class KeyPointBody(
    val KeyResultId: Int,
    val StartDate: String,
    val EndDate: String,
    val RecurrenceType: Int
)
