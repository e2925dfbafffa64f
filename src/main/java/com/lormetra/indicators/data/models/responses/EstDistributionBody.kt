package com.lormetra.indicators.data.models.responses

/**
 * Hours and minutes are carried as two separate integers, not one total.
 */
data class EstDistributionBody(
    val DistributionType: Int,
    val EstimatedHours: Int,
    val EstimatedMinutes: Int,
    val StartDate: String,
    val EndDate: String
)
