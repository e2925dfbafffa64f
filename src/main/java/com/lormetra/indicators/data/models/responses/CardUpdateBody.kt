package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Mirrors CardCreationBody but adds id and drops Parent_TeamId, so this body carries no parent.
 */
data class CardUpdateBody(
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") val name: String?,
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
