/*
 * One day of an estimate distribution: a date with hours and minutes that stay mutable after
 * parsing.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * fieldLock, manualHour and manualMinute have no SerializedName, so Gson matches them by field
 * name.
 */
data class EstDistributionEffortDay(
    @SerializedName("Date") val date: String,
    @SerializedName("Hours") var hours: Int,
    @SerializedName("Minutes") var minutes: Int,
    var fieldLock:Boolean,
    var manualHour:Int,
    var manualMinute:Int,
): Serializable
