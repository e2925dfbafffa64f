package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.UnGrouped

/**
 * Pairs a non-null RelationId with its UnGrouped entities.
 */
data class RelationData(
    val RelationId: Int,
    val genericEntities: UnGrouped
)
