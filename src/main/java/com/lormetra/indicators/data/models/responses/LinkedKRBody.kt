package com.lormetra.indicators.data.models.responses

/**
 * Both ids are plain Ints, and entityType is not limited to any enum here.
 */
data class LinkedKRBody(
    val EntityId: Int,
    val entityType: Int
)
