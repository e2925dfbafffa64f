/*
 * Models one logged effort entry, mapped from JSON by Gson through the SerializedName keys.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and hours and minutes stay as separate values.
 */
data class LoggedEffort(
    @SerializedName("EffortInHour") val effortInHour: Int?,
    @SerializedName("EffortInMinute") val effortInMinute: Int?,
    @SerializedName("Note") val note: String?,
    @SerializedName("CompletedDate") val completedDate: String?,
    @SerializedName("StartTime") val startTime: String?,
    @SerializedName("EndTime") val endTime: String?
)
