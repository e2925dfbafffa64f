package com.lormetra.indicators.data.models.responses

/**
 * Links one entity to many; every id in EntityTwoIds shares the single EntityTwoType.
 */
data class KRRelationBody(
    val EntityOneType: Int,
    val EntityOneId: Int,
    val EntityTwoType: Int,
    val EntityTwoIds: List<Int>
)
