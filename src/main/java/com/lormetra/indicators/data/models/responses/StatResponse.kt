package com.lormetra.indicators.data.models.responses

/**
 * Every field is nullable, so callers must handle a missing score, status or count.
 */
data class StatResponse (
    val Score: Int?,
    val ScoreStatus: String?,
    val CurrentMonth: EffortData?,
    val CurrentWeek: EffortData?,
    val ActivityOverdueCount: Int?
)
