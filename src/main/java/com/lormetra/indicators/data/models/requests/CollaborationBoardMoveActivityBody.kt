package com.lormetra.indicators.data.models.requests

/**
 * Both fields are required; unlike the listing body, neither has a default.
 */
data class CollaborationBoardMoveActivityBody(
    val Id : Int,
    val CollaborationBoardId : Int,
)
