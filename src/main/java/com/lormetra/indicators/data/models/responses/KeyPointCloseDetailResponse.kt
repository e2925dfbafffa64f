package com.lormetra.indicators.data.models.responses

/**
 * Both counts are non-null Ints; no range or sign is enforced.
 */
data class KeyPointCloseDetailResponse(
    val EmptyMeasureCount: Int,
    val RevisedMeasureCount: Int
)
