package com.lormetra.indicators.data.models.responses

/**
 * PageSize falls back to 20 when not given; Keyword cannot be null.
 */
data class SelectedListRollupTypeBodyWithPaging(
    val EntityId: Int,
    val EntityType: Int,
    val Keyword: String,
    val PageIndex: Int,
    val PageSize: Int = 20
)
