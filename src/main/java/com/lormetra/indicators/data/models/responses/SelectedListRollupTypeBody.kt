package com.lormetra.indicators.data.models.responses

/**
 * Lowercase entityType differs from EntityType in the paging variant.
 */
data class SelectedListRollupTypeBody(
    val EntityId: Int,
    val entityType: Int
)
