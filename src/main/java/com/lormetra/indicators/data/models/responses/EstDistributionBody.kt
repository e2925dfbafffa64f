package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Hours and minutes are carried as two separate integers, not one total. The distribution screen passes the
 * distribution type (0, automatic) as days.
 */
data class EstDistributionBody(
    @SerializedName("DistributionType") val days: Int,
    @SerializedName("EstimatedHours") val hours: Int,
    @SerializedName("EstimatedMinutes") val minutes: Int,
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("EndDate") val endDate: String
)
