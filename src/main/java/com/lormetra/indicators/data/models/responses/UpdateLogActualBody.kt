package com.lormetra.indicators.data.models.responses

/**
 * Carries all distributed efforts for a single indicator in one body.
 */
data class UpdateLogActualBody (
    val IndicatorId: Int,
    val IndicatorDistributedEfforts: List<LoggedEffort>,
)
