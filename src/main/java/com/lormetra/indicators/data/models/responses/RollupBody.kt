package com.lormetra.indicators.data.models.responses

/**
 * RollupEntities cannot be null, though it may be empty.
 */
data class RollupBody(
    val Id: Int,
    val RollupEntities: List<RollupEntry>
)
