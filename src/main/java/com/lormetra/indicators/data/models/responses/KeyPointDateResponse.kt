package com.lormetra.indicators.data.models.responses

/**
 * Both dates stay raw Strings, and no parsing or format check happens here.
 */
data class KeyPointDateResponse(
    val StartDate: String,
    val EndDate: String,
    val IsEffectivePeriodLocal: Boolean
)
