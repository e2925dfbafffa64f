/*
 * Neither property is annotated, so Gson matches the JSON keys allowActions and relationItems
 * exactly.
 */
package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.AllowedAction

data class LinkedKRResponse(
    val allowActions: List<AllowedAction>,
    val relationItems: List<RelationData>
)
