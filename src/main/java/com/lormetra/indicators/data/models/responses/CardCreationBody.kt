package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * name, parent_TeamId, dates and tags may be null; leader, label group, weight and rank may not.
 */
data class CardCreationBody(
    @SerializedName("Name") val name: String?,
    @SerializedName("Parent_TeamId") val parent_TeamId: Int?,
    @SerializedName("Leader_UserId") val leader_UserId: Int,
    @SerializedName("LabelGroupId") val labelGroupId: Int,
    @SerializedName("Weight") val weight: Int,
    @SerializedName("Rank") val rank: Int,
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("EndDate") val endDate: String?,
    @SerializedName("IsScoreEffectivePeriodLocal") val isScoreEffectivePeriodLocal: Boolean,
    val rollupType: Int,
    val rollupEntities: List<RollupEntry>,
    @SerializedName("Tags") val tags: List<IndicatorTagInfo>?
)
