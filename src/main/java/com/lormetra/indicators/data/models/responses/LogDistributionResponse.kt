package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.Effort

/**
 * Logged and estimated efforts stay in separate non-null lists.
 */
data class LogDistributionResponse(
    val LoggedEfforts: List<Effort>,
    val EstimatedEfforts: List<EstimatedEffort>
)
