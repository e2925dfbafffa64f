package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * pageSize falls back to 20 when not given; keyword cannot be null.
 */
data class SelectedListRollupTypeBodyWithPaging(
    @SerializedName("EntityId") val entityId: Int,
    @SerializedName("EntityType") val entityType: Int,
    @SerializedName("Keyword") val keyword: String,
    @SerializedName("PageIndex") val pageIndex: Int,
    @SerializedName("PageSize") val pageSize: Int = 20
)
