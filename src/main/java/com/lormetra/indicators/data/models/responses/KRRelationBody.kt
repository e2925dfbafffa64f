package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Links one entity to many; every id in entityTwoIds shares the single entityTwoType.
 */
data class KRRelationBody(
    @SerializedName("EntityOneType") val entityOneType: Int,
    @SerializedName("EntityOneId") val entityOneId: Int,
    @SerializedName("EntityTwoType") val entityTwoType: Int,
    @SerializedName("EntityTwoIds") val entityTwoIds: List<Int>
)
