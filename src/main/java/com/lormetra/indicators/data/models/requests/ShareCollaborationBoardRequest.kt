package com.lormetra.indicators.data.models.requests

/**
 * No check is made here, so an empty or duplicated id list passes through unchanged.
 */
data class ShareCollaborationBoardRequest(

    val Id: Int,
    val ShareWithUserIds: List<Int>
)
