package com.lormetra.indicators.data.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Nothing here bounds pageIndex or pageSize, and their starting base is not fixed.
 */
data class SharedUserCollaborationBoardRequest(
    @SerializedName("Id") val id: Int,
    @SerializedName("Keyword") val keyword: String,
    @SerializedName("PageIndex") val pageIndex: Int,
    @SerializedName("PageSize") val pageSize: Int
)
