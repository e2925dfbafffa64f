package com.lormetra.indicators.data.models.requests

/**
 * Only CollaborationBoardId may be null; Keyword must always be given.
 */
data class UserCollaborationBoardRequest(
    val Keyword: String,
    val CollaborationBoardId: Int?
)
