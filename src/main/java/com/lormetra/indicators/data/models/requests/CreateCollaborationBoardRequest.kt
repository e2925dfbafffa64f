package com.lormetra.indicators.data.models.requests

/**
 * Board creation payload; ShareWithUserIds may be empty but never null.
 */
data class CreateCollaborationBoardRequest(
    val Name: String,
    val OwnerUserId: Int,
    val ShareWithUserIds: List<Int>
)
