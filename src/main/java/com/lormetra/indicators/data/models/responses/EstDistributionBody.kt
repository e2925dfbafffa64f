package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Hours and minutes are carried as two separate integers, not one total.
 */
data class EstDistributionBody(
    @SerializedName("DistributionType") val distributionType: Int,
    @SerializedName("EstimatedHours") val estimatedHours: Int,
    @SerializedName("EstimatedMinutes") val estimatedMinutes: Int,
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("EndDate") val endDate: String
)
