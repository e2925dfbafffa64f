package com.lormetra.indicators.data.models.responses

/**
 * Every field is nullable, so callers must handle any value being absent.
 */
data class LoggedEffort(
    val EffortInHour: Int?,
    val EffortInMinute: Int?,
    val Note: String?,
    val CompletedDate: String?,
    val StartTime: String?,
    val EndTime: String?
)
