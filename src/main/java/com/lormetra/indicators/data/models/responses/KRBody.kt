package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * entityType is the only JSON key sent in lowercase; every other key starts capitalized.
 */
data class KRBody(
    @SerializedName("Keyword") val keyword: String,
    val entityType: Int,
    @SerializedName("ObjectId") val objectId: Int,
    @SerializedName("ObjectType") val objectType: Int,
    @SerializedName("PageIndex") val pageIndex: Int,
    @SerializedName("PageSize") val pageSize: Int
)
