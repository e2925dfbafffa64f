package com.lormetra.indicators.data.models.responses

/**
 * Property names double as JSON keys, so renaming one breaks parsing.
 */
data class ActivityCount(
    val OpenCount: Int,
    val OverdueCount: Int,
    val ClosedCount: Int
)
