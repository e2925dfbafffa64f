package com.lormetra.indicators.data.models.responses

/**
 * Days may be empty; nothing here checks date order or duplicate dates.
 */
data class EstDistributionResponse(
    val Days: List<EstDistributionEffortDay>
)
