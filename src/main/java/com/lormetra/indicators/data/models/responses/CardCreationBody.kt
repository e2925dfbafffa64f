package com.lormetra.indicators.data.models.responses

/**
 * Name, Parent_TeamId, dates and Tags may be null; leader, label group, weight and rank may not.
 */
data class CardCreationBody(
    val Name: String?,
    val Parent_TeamId: Int?,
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
