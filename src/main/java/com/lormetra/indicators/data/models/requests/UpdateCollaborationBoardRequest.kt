package com.lormetra.indicators.data.models.requests

/**
 * No field has a default, so every update must supply all four values.
 */
data class UpdateCollaborationBoardRequest(
    val Id: Int,
    val Name: String,
    val OwnerUserId: Int,
    val ShareWithUserIds: List<Int>
)
