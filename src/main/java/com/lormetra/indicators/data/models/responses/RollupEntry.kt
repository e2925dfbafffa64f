package com.lormetra.indicators.data.models.responses

/**
 * Weight is a plain Int, and no range is enforced here.
 */
data class RollupEntry(
    val TeamId: Int,
    val Weight: Int
)
