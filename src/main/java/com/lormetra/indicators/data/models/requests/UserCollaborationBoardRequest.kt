package com.lormetra.indicators.data.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Only collaborationBoardId may be null; keyword must always be given.
 */
data class UserCollaborationBoardRequest(
    @SerializedName("Keyword") val keyword: String,
    @SerializedName("CollaborationBoardId") val collaborationBoardId: Int?
)
