package com.lormetra.indicators.data.models.requests

/**
 * Paged keyword search; all three fields are required and non-null.
 */
data class CollaborationBoardRequest(
    val Keyword: String,
    val PageIndex: Int,
    val PageSize: Int
)
