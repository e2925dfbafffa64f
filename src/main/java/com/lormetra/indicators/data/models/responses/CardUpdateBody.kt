package com.lormetra.indicators.data.models.responses

/**
 * Mirrors CardCreationBody but adds Id and drops Parent_TeamId, so this body carries no parent.
 */
data class CardUpdateBody(
    val Id: Int,
    val Name: String?,
    val Leader_UserId: Int,
    val LabelGroupId: Int,
    val Weight: Int,
    val Rank: Int,
    val StartDate: String?,
    val EndDate: String?,
    val IsScoreEffectivePeriodLocal: Boolean,
    val rollupType: Int,
    val rollupEntities: List<RollupEntry>,
    val Tags: List<IndicatorTagInfo>?
)
