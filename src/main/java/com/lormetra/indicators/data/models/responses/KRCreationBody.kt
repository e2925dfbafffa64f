package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * value and startValue are strings, not numbers; ids, dates and formulaItems may be null, but
 * title, description and unit may not.
 */
data class KRCreationBody(
    @SerializedName("Owner_UserId") val owner_UserId: Int?,
    @SerializedName("AssignedBy_UserId") val assignedBy_UserId: Int?,
    @SerializedName("GOOB_GOOBId") val gOOB_GOOBId: Int?,
    @SerializedName("Title") val title: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Value") val value: String,
    @SerializedName("Unit") val unit: String,
    val condition: Int,
    val definition: Int,
    @SerializedName("PlannexeProjectId") val plannexeProjectId: Int?,
    @SerializedName("Type") val type: Int,
    @SerializedName("Weight") val weight: Int,
    @SerializedName("StartValue") val startValue: String,
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("DueDate") val dueDate: String?,
    @SerializedName("IsEffectivePeriodLocal") val isEffectivePeriodLocal: Boolean?,
    @SerializedName("EffectivePeriodStartDate") val effectivePeriodStartDate: String?,
    @SerializedName("EffectivePeriodEndDate") val effectivePeriodEndDate: String?,
    @SerializedName("ActualValueType") val actualValueType: Int,
    @SerializedName("FormulaItems") val formulaItems: List<FormulaItem>?,
)
