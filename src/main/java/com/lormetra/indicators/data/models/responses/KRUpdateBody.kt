package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * No field is validated here; nullable fields may be null, and value and startValue stay text
 * rather than numbers.
 */
data class KRUpdateBody(
    @SerializedName("Id") val id: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Weight") val weight: Int,
    val definition: Int,
    val condition: Int,
    @SerializedName("PlannexeProjectId") val plannexeProjectId: Int?,
    @SerializedName("Type") val type: Int,
    @SerializedName("Value") val value: String,
    @SerializedName("Unit") val unit: String,
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("DueDate") val dueDate: String?,
    @SerializedName("StartValue") val startValue: String,
    @SerializedName("Owner_UserId") val owner_UserId: Int?,
    @SerializedName("IsEffectivePeriodLocal") val isEffectivePeriodLocal: Boolean?,
    @SerializedName("EffectivePeriodStartDate") val effectivePeriodStartDate: String?,
    @SerializedName("EffectivePeriodEndDate") val effectivePeriodEndDate: String?,
    @SerializedName("ActualValueType") val actualValueType: Int,
    @SerializedName("FormulaItems") val formulaItems: List<FormulaItem>?
)
