/*
 * Gson request body for a paged keyword query, in which all three fields are required and
 * non-null.
 */
package com.lormetra.indicators.data.models.requests

import com.google.gson.annotations.SerializedName

data class CollaborationBoardRequest(
    @SerializedName("Keyword") val keyword: String,
    @SerializedName("PageIndex") val pageIndex: Int,
    @SerializedName("PageSize") val pageSize: Int
)
