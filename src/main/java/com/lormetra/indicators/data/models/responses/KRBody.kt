package com.lormetra.indicators.data.models.responses

/**
 * entityType is the only lowercase property; every other name starts capitalized.
 */
data class KRBody(
    val Keyword: String,
    val entityType: Int,
    val ObjectId: Int,
    val ObjectType: Int,
    val PageIndex: Int,
    val PageSize: Int
)
