package com.lormetra.indicators.data.models.requests

/**
 * Nothing here bounds PageIndex or PageSize, and their starting base is not fixed.
 */
data class SharedUserCollaborationBoardRequest(
    val Id: Int,
    val Keyword: String,
    val PageIndex: Int,
    val PageSize: Int
)
