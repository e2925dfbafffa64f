/*
 * Gson-mapped score with its status, current-month and current-week effort data, and an overdue
 * activity count; every field may be null.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class StatResponse (
    @SerializedName("Score") val score: Int?,
    @SerializedName("ScoreStatus") val scoreStatus: String?,
    @SerializedName("CurrentMonth") val currentMonth: EffortData?,
    @SerializedName("CurrentWeek") val currentWeek: EffortData?,
    @SerializedName("ActivityOverdueCount") val activityOverdueCount: Int?
)
