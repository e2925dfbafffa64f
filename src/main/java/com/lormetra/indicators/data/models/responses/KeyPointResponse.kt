package com.lormetra.indicators.data.models.responses

/**
 * Wraps only the key point list, which is declared non-null.
 */
data class KeyPointResponse(
    val KeyPoints: List<KeyPointData>
)
